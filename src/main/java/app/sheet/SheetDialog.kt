/*
 * Shows sheet content in a Compose Dialog on a Surface.
 */
package app.sheet

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/** A sheet over the current page: its content in a dialog; closing it reports the sheet hidden. */
@Composable
fun SheetDialog(onVisibilityChange: (Boolean) -> Unit, content: @Composable () -> Unit) {
    // A back press or an outside tap asks for dismissal; this only ever reports false.
    Dialog(onDismissRequest = { onVisibilityChange(false) }) {
        Surface { content() }
    }
}
