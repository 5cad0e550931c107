/*
 * Builds the onboarding e-mail screen in Compose. OnboardingEmailScreen reads the view model's
 * state and hands it to EmailScreenLayout, which places a title and a form inside Toolbar.
 * EmailForm wires a single-line text field and a primary button so that a button tap and the
 * keyboard Done key both go through one ClearFocusAction. That action hides the keyboard before it
 * calls the button's own onClick. Text edits are passed on to the form state's onTextChanged
 * callback.
 */
package app.onboarding.email

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.autocomplete.BaseTextField
import app.autocomplete.PrimaryButton
import app.ui.toolbar.Toolbar
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTypography
import app.theme.titleStyle
import com.belronex.unitedtaxis.R
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent

/**
 * UI and layout for the onboarding e-mail screen.
 */
@Composable
fun EmailScreenLayout(
    state: TipScreenEvent,
    formState: CommentState,
    buttonState: ApplyButtonState
) {
    // The title fills the toolbar's top slot, and the form fills its bottom slot.
    Toolbar(
        toolbar = state,
        topContent = { EmailScreenTitle() },
        bottomContent = {
            EmailForm(
                getCurrentState = formState,
                buttonState = buttonState
            )
        }
    )
}

@Composable
fun OnboardingEmailScreen(viewModel: OnboardingEmailViewModel) {
    // Until the flows emit, an empty TipScreenEvent and a button with empty text and NoOpAction
    // are shown. formState is read through its value instead of being collected.
    EmailScreenLayout(
        state = viewModel.state.collectAsState(TipScreenEvent()).value,
        formState = viewModel.formState.value,
        buttonState = viewModel.buttonState.collectAsState(ApplyButtonState("", onClick = NoOpAction)).value
    )
}

@Composable
fun EmailForm(
    getCurrentState: CommentState,
    buttonState: ApplyButtonState
) {
    // remember keeps the same requesters across recompositions, so the focus targets stay attached
    // to the same nodes.
    val textFieldFocusRequester = remember { FocusRequester() }
    val buttonFocusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current

    // Keyed on keyboard and buttonState, so a new action is built whenever either changes and
    // always calls the latest onClick.
    val onDone = remember(keyboard, buttonState) { ClearFocusAction(keyboard, buttonState) }

    // The form's fields are stacked vertically with the shared screen padding.
    Column(modifier = Modifier.padding(AppDimens.screenPadding)) {
        // Runs the button action from the keyboard only while the button is enabled
        val onImeDone = remember(buttonState, onDone) { ImeActionHandler(buttonState, onDone) }

        // A null hint shows as empty.
        BaseTextField(
            value = getCurrentState.value,
            hint = getCurrentState.hint ?: "",
            onValueChange = TextChangedHandler(getCurrentState),
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            focusRequester = textFieldFocusRequester,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = onImeDone),
        )
        // The button gets a copy of its state whose onClick is onDone. A tap therefore hides the
        // keyboard first and then runs the original click handler.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding_medium))
                .focusRequester(buttonFocusRequester)
                .focusTarget(),
            buttonState = buttonState.copy(onClick = onDone)
        )
    }
}

@Composable
fun EmailScreenTitle() {
    // Uses the theme's title style and current text color, so the title follows the active
    // AppColors.
    Text(
        text = stringResource(R.string.registrationEmail_screen_title),
        style = AppTypography.titleStyle,
        color = AppColors.current.text
    )
}
