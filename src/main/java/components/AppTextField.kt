/*
 * A full-width, single-line outlined field whose text is owned by the caller through value and
 * onValueChange; the placeholder shows while the field is empty.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A one-line text field with a placeholder and a clear button while it holds text. */
@Composable
fun AppTextField(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    enabled: Boolean,
    isError: Boolean
) {
    // The clear icon appears only when there is text and the field is enabled. It calls onClear
    // rather than onValueChange, so the caller decides what clearing does.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        isError = isError,
        singleLine = true,
        placeholder = { Text(placeholder) },
        trailingIcon = if (value.isNotEmpty() && enabled) {
            { IconButton(onClick = onClear) { Icon(Icons.Filled.Clear, contentDescription = null) } }
        } else null
    )
}
