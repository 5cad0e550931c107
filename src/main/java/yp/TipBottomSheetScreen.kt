/*
 * Renders the custom tip bottom sheet: a close icon over the title, a bordered numeric input row,
 * and an action button. TipBottomSheetScreen reads the button state from LiveData and the text
 * from tipInputState, then hands them with callback objects to the stateless
 * TipBottomSheetContent. Typed text flows through TipInputChangeLambda and OnTipChangedReference
 * into onTipInputChanged. The keyboard Done key and the action button both call the same
 * state.onClick. On first composition a LaunchedEffect focuses the field and opens the keyboard.
 */
package yp

import search.ApplyButtonState as ActionButtonState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belronex.unitedtaxis.R
import common.appColors
import common.appPalette
import common.appShapes
import common.appTypography
import widgets.ActionButton
import sheets.BottomSheetTitle
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.AppTypography

@Composable
fun TipBottomSheetScreen(viewModel: TipBottomSheetViewModel) {
    // Until the LiveData holds a value, the sheet shows a placeholder button with empty text whose
    // click does nothing.
    val buttonState = viewModel.tipUiState.observeAsState(ActionButtonState("", onClick = EmptyCallback))
    val textState = viewModel.tipInputState
    AppTheme {
        val textValue = textState.value
        val state = buttonState.value
        TipBottomSheetContent(
            state!!,
            textValue,
            OnTipChangedReference(viewModel),
            RequestDismissReference(viewModel)
        )
    }
}

@Composable
fun TipBottomSheetContent(
    state: ActionButtonState,
    textValue: TextFieldValue,
    onTipChanged: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Remembered so one FocusRequester survives recomposition. The same instance is attached to
    // the field and used by the launch effect, so both must refer to it.
    val focusRequester = remember { FocusRequester() }
    // May be null when no software keyboard controller is available. Every use below is null-safe.
    val keyboardController = LocalSoftwareKeyboardController.current
    // imePadding lifts the whole column above the soft keyboard so the input and button stay
    // visible.
    Column(modifier = Modifier.imePadding()) {
        // The Box stacks the close icon over the title, and TopEnd alignment pins the icon to the
        // corner.
        Box {
            Icon(
                painter = painterResource(R.drawable.ic_clear),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = AppDimens.closeIconPadding, end = AppDimens.closeIconPadding)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = AppDimens.rippleRadius),
                        role = Role.Button,
                        onClick = onDismiss
                    ),
                tint = appColors().iconTint
            )
            BottomSheetTitle(
                stringResource(R.string.elnoVia_screen_custom_tip_title),
                Modifier.padding(
                    AppDimens.contentPadding,
                    AppDimens.contentPadding,
                    AppDimens.contentPadding,
                    AppDimens.itemSpacing
                )
            )
        }
        // The label sits at the start and the field takes the remaining width through weight(1f).
        // The border wraps both.
        Row(
            modifier = Modifier
                .padding(horizontal = AppDimens.contentPadding)
                .fillMaxWidth()
                .defaultMinSize(minHeight = AppDimens.inputMinHeight)
                .border(1.dp, appColors().border, appShapes().inputField)
        ) {
            val labelModifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = AppDimens.itemSpacing)
            val label = stringResource(R.string.elnoVia_screen_custom_tip_input)
            // Theme typography lookup made before each of the text styles below
            appTypography()
            Text(
                text = label,
                modifier = labelModifier,
                color = appColors().labelText,
                style = AppTypography.primary.label
            )
            val inputModifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(end = AppDimens.itemSpacing)
                .focusRequester(focusRequester)
            appTypography()
            // Right-aligns the typed amount so it sits at the end of the row, opposite the label.
            val textStyle = AppTypography.secondary.input.copy(
                color = appColors().inputText,
                textAlign = TextAlign.End
            )
            // Done is offered only while the button is enabled. For example, with isEnabled false
            // the IME shows no Done key, so onDone cannot submit.
            val keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = if (state.isEnabled) ImeAction.Done else ImeAction.None
            )
            // Keyed on state, so a new button state yields a new handler and Done always calls the
            // current onClick.
            val onDone = remember(state, keyboardController) {
                DismissAndHideKeyboardLambda(state, keyboardController)
            }
            val keyboardActions = KeyboardActions(onDone = onDone)
            val cursorBrush = SolidColor(appPalette().cursor)
            // Passes only the text upward. The field displays textValue from the view model, so
            // typing appears only once onTipInputChanged updates tipInputState.
            val onValueChange = remember(onTipChanged) { TipInputChangeLambda(onTipChanged) }
            BasicTextField(
                value = textValue,
                onValueChange = onValueChange,
                modifier = inputModifier,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                cursorBrush = cursorBrush
            )
        }
        // Receives the same state as the Done handler, so its label, enabled flag and click match
        // the keyboard action.
        ActionButton(
            Modifier
                .fillMaxWidth(1f)
                .padding(
                    AppDimens.contentPadding,
                    AppDimens.itemSpacing,
                    AppDimens.contentPadding,
                    AppDimens.bottomPadding
                ),
            state
        )
    }
    // The constant key makes the effect run once per entry into composition, not on recomposition.
    // It is cancelled when the content leaves.
    LaunchedEffect(
        true,
        remember(focusRequester, keyboardController) {
            DelayedSheetDismissCoroutine(focusRequester, keyboardController)
        }
    )
}
