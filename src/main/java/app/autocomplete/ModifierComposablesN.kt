package app.autocomplete

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import search.ApplyButtonState
import search.CommentState

/** Draws a text field for value with this modifier. */
@Composable
fun Modifier.textField(
    singleLine: Boolean,
    value: CommentState,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = FocusRequester(),
) = BaseTextField(
    value = value.value,
    hint = value.hint ?: value.title.orEmpty(),
    onValueChange = { value.onTextChanged?.invoke(it) },
    modifier = this,
    singleLine = singleLine,
    enabled = value.isEnabled,
    focusRequester = focusRequester,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
)

/** Draws the primary button for state with this modifier. */
@Composable
fun Modifier.primaryButton(state: ApplyButtonState) =
    PrimaryButton(this, state, null, null, false, false, currentComposer, 0, 60)
