/*
 * Renders a text input with a list of suggestions beneath it, on top of a styled wrapper around
 * BasicTextField. SuggestionField records the field's laid-out size in remembered state and uses
 * that width to size the popup menu. Picking a suggestion goes through the same onValueChange used
 * for typing. BaseTextField picks all its colors from isError, draws a hint while the value is
 * empty, and puts either caller content or a clear icon at the trailing end. When the field gains
 * focus, it asks to be scrolled into view from a coroutine scope tied to the composition.
 */
package app.autocomplete

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.launch
import theme.AbstractTheme
import theme.Dimens

/**
 * The menu is expanded exactly while suggestions is non-empty, and no item click or dismiss closes
 * it directly, so the caller closes it by passing an empty list. The popup is not focusable, so
 * the keyboard and typing stay with the field while the list is shown.
 */
@Composable
fun SuggestionField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    suggestions: List<String>,
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
    contentModifier: Modifier = Modifier,
    singleLine: Boolean = false,
    isError: Boolean = false,
    enabled: Boolean = true,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onDismissRequest: () -> Unit = {}
) {
    // This is Size.Zero until the first layout pass, so on the first frame the menu width is 0 dp.
    // The write in onGloballyPositioned then triggers a recomposition with the real width.
    var textFieldWidthSize by remember { mutableStateOf(Size.Zero) }
    Column(modifier = modifier) {
        // onDismiss is passed through as given, so the clear icon shows only when the caller
        // gave one and the field has text and is enabled.
        BaseTextField(
            value = value,
            hint = hint,
            onValueChange = { onValueChange(it) },
            modifier = contentModifier
                .onGloballyPositioned {
                    // The size is in pixels and is turned into dp below with LocalDensity. For
                    // example, 1080 px at density 2.625 gives about 411 dp.
                    textFieldWidthSize = it.size.toSize()
                },
            onDismiss = onDismiss,
            singleLine = singleLine,
            isError = isError,
            enabled = enabled,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions
        )

        // The suggestion list is as wide as the text field and at most a third of the view high
        DropdownMenu(
            expanded = suggestions.isNotEmpty(),
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .width(with(LocalDensity.current) { textFieldWidthSize.width.toDp() })
                .sizeIn(maxHeight = with(LocalDensity.current) { (LocalView.current.height / 3f).toDp() })
                .border(1.dp, AbstractTheme.colors.border, RectangleShape)
                .background(AbstractTheme.colors.background),
            properties = PopupProperties(focusable = false)
        ) {
            // Clicking an item hands the whole suggestion to onValueChange, so it replaces the
            // typed text rather than appending to it.
            suggestions.forEachIndexed { index, s ->
                DropdownMenuItem(
                    onClick = { onValueChange(s) }
                ) { Text(text = s) }
                // Dividers go only between items. With three suggestions, indices 0 and 1 get one
                // each, so two dividers are drawn and none follows the last item.
                if (index < suggestions.size - 1)
                    Divider(
                        modifier = Modifier.fillMaxWidth(1f),
                        color = AbstractTheme.colors.border
                    )
            }
        }
    }
}

/**
 * keyboardEnabled selects what fills the trailing slot: when true, content is shown if it is
 * non-null; when false, the clear icon may be shown. The typed text is always colored with
 * AbstractTheme.textColors.primary, so isError changes the border, background, cursor, hint and
 * icon but not the text itself.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BaseTextField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
    singleLine: Boolean = false,
    isError: Boolean = false,
    enabled: Boolean = true,
    keyboardEnabled: Boolean = false,
    content: @Composable (() -> Unit)? = null,
    backgroundColor: Color = AbstractTheme.colors.background,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // All five colors switch together on isError. Note that color only tints the clear icon:
    // textSecondary normally and textPrimary on error.
    val containerColor = if (isError.not()) backgroundColor else AbstractTheme.colors.errorBackground
    val outlineColor = if (isError.not()) AbstractTheme.colors.border else AbstractTheme.colors.error
    val cursorBrush = if (isError.not()) SolidColor(MaterialTheme.colors.primary) else SolidColor(AbstractTheme.colors.error)
    val hintColor = if (isError.not()) AbstractTheme.colors.textPrimary else AbstractTheme.colors.errorText
    val color = if (isError.not()) AbstractTheme.colors.textSecondary else AbstractTheme.colors.textPrimary

    // The requester is remembered so the same instance stays attached to the modifier chain across
    // recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Coroutines launched here are cancelled when this composable leaves the composition, so a
    // pending scroll cannot outlive the field.
    val scope = rememberCoroutineScope()

    // Scrolls the field into view once it gains focus
    val backgroundModifier = modifier
        .border(1.dp, outlineColor, AbstractTheme.fieldShapes.border)
        .focusRequester(focusRequester)
        .bringIntoViewRequester(bringIntoViewRequester)
        .onFocusEvent {
            // onFocusEvent also fires when focus is lost or when it changes elsewhere in the
            // chain; checking isFocused limits the scroll to the focused state.
            if (it.isFocused) {
                // bringIntoView suspends, so it has to be launched from this non-suspending
                // callback.
                scope.launch {
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }

    // decorationBox wraps the editable text in padding, background and the trailing slot.
    // innerTextField is placed once, inside the textField lambda.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = backgroundModifier,
        enabled = enabled,
        textStyle = AbstractTheme.texts.buttonText.copy(
            color = AbstractTheme.textColors.primary
        ),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .background(color = containerColor, shape = AbstractTheme.shapes.small)
                    .padding(
                        horizontal = Dimens.fieldPaddingHorizontal,
                        vertical = Dimens.fieldPaddingVertical
                    )
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                // The hint and the editable text share one Box, so the hint sits exactly where
                // typed text begins.
                val textField = @Composable {
                    Box {
                        // The hint shows only for an empty value; typing one character hides it.
                        // With singleLine it is cut to one line, to match the field.
                        if (value.isEmpty()) {
                            Text(
                                text = hint,
                                color = hintColor,
                                maxLines = if (singleLine) 1 else Int.MAX_VALUE
                            )
                        }
                        // Drawn after the hint, so the cursor appears on top of the hint text.
                        innerTextField()
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the text area all the row width left over after the
                    // trailing icon or content.
                    Box(modifier = Modifier.weight(1f)) { textField() }
                    if (keyboardEnabled) {
                        content?.invoke()
                    } else {
                        // The clear icon needs a handler, a non-empty value and an enabled field.
                        // Its click only calls onDismiss; the value itself changes only if the
                        // caller updates it. The ripple is unbounded, so it can spread past the
                        // icon's box up to clearIconRippleRadius.
                        if (onDismiss != null && value.isNotEmpty() && enabled) {
                            Box(
                                modifier = Modifier
                                    .padding(start = Dimens.clearIconPaddingStart)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(
                                            bounded = false,
                                            radius = Dimens.clearIconRippleRadius
                                        ),
                                        role = Role.Button,
                                        onClick = onDismiss
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // The drawable is tinted with color, which follows isError like
                                // the other derived colors.
                                Icon(
                                    painter = painterResource(R.drawable.ic_clear),
                                    contentDescription = null,
                                    modifier = Modifier.size(Dimens.clearIconSize),
                                    tint = color
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}
