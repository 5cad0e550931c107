/*
 * Supplies the card form's text fields and its loading and error states. Each field draws only
 * what its CommentState holds and sends edits back through the state's callback. The view model
 * thus owns the value, editability, label and error, while focus moves along a chain of
 * FocusRequesters.
 */
package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.belronex.unitedtaxis.R
import search.CommentState

/** A card form's text field: its label, value (shown through its input type), error, and Next to the following field. */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    state: CommentState,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions? = null,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
) {
    Column(modifier) {
        OutlinedTextField(
            value = state.value,
            onValueChange = { state.onTextChanged?.invoke(it) },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            readOnly = !state.isEditable,
            label = state.placeholder?.let { { Text(it) } },
            isError = state.error != null,
            visualTransformation = state.inputType,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions ?: KeyboardActions(onNext = { nextFocusRequester.requestFocus() }),
            singleLine = true,
        )
        // The error text appears under the field whenever the state has one, matching isError.
        state.error?.let { Text(it, color = AppTheme.colors.error, style = AppTheme.typography.body2) }
    }
}

/** The billing country's field: typed as text, checked against the known countries by the view model. */
@Composable
fun CountryInput(
    modifier: Modifier = Modifier,
    state: CommentState,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
) = InputField(modifier, state, keyboardOptions, null, focusRequester, nextFocusRequester)

/** The form's loading state. */
@Composable
fun CenterContent(modifier: Modifier = Modifier) {
    // The spinner sits at the box's top start unless the caller's modifier sizes and places the
    // box.
    Box(modifier) { CircularProgressIndicator(color = AppTheme.colors.primary) }
}

/** The form's state when the card could not be loaded. */
@Composable
fun StartContent(modifier: Modifier = Modifier) {
    Column(modifier) {
        // Both lines come from string resources; the subtitle is drawn in grey.
        Text(stringResource(R.string.generic_error_title), style = AppTheme.typography.body2)
        Text(stringResource(R.string.generic_error_subtitle), color = AppTheme.colors.grey, style = AppTheme.typography.body2)
    }
}
