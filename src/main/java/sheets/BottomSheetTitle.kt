/*
 * Draws a bottom sheet title in the app's primary title style.
 */
package sheets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTypography

/** The title line at the top of a bottom sheet. */
@Composable
fun BottomSheetTitle(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier is passed straight through, so padding and other layout stay with the
    // caller.
    Text(text = text, modifier = modifier, style = AppTypography.primary.title)
}
