/*
 * Draws a Material button from an ApplyButtonState. The button is hidden when not visible and
 * disabled while loading or not enabled. While loading, a spinner replaces the text and its
 * optional second line.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import search.ApplyButtonState

/** A filled button drawn from its state: text and optional second line, a spinner while loading. */
@Composable
fun CustomButton(modifier: Modifier, state: ApplyButtonState) {
    if (!state.isVisible) return
    // Disabling during loading blocks repeated taps while the spinner shows, even when isEnabled
    // is true.
    Button(onClick = state.onClick, modifier = modifier, enabled = state.isEnabled && !state.isLoading) {
        if (state.isLoading) {
            CircularProgressIndicator(color = AppTheme.colors.onPrimary)
        } else {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = state.text, style = AppTheme.buttonTypography.button)
                state.subtitle?.let { Text(text = it, style = AppTheme.buttonTypography.caption) }
            }
        }
    }
}
