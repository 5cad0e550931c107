/*
 * Two text-field composables driven by one CommentState. The first is an editable outlined field
 * that reports typing and clearing back through the state's callbacks; the second is a read-only
 * field that only reacts to taps. Neither holds text itself: what shows is always state.value, so
 * the owner of the state must update it for any change to appear.
 */
package app.autocomplete

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.theme.AppTheme
import search.CommentState

/** An editable field on [state]: its title, its text (typing goes to onTextChanged), a clear action (onDismiss) and its error. */
@Composable
fun LocationFieldWithActions(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    state: CommentState,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
) {
    Column(modifier) {
        // Editable only when both the caller's enabled and state.isEnabled are true. The clear
        // icon appears only when onDismiss is set and the text is non-empty, so an empty field
        // never shows it.
        OutlinedTextField(
            value = state.value,
            onValueChange = { state.onTextChanged?.invoke(it) },
            modifier = Modifier.focusRequester(focusRequester),
            enabled = enabled && state.isEnabled,
            isError = state.error != null,
            singleLine = true,
            label = state.title?.let { { Text(it) } },
            trailingIcon = state.onDismiss?.takeIf { state.value.isNotEmpty() }?.let { clear ->
                { IconButton(onClick = clear) { Icon(Icons.Filled.Clear, contentDescription = null) } }
            },
        )
        // An error shows as a caption below the field and also turns on the field's error styling.
        state.error?.let { Text(text = it, color = AppTheme.colors.error, style = AppTheme.typography.caption) }
    }
}

/** A read-only field on [state]: its title and value; a tap runs onClick. */
@Composable
fun LocationField(modifier: Modifier = Modifier, enabled: Boolean, state: CommentState) {
    // The column takes clicks only when enabled is true and onClick is set; otherwise it has no
    // click handler and no ripple.
    Column(modifier.clickable(enabled = enabled && state.onClick != null) { state.onClick?.invoke() }) {
        state.title?.let { Text(text = it, style = AppTheme.typography.caption) }
        Text(text = state.value, color = AppTheme.colors.textPrimary)
    }
}
