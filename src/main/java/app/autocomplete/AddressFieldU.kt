/*
 * Shows a location label as two stacked lines: its hint as a small caption, then its text in the
 * body style and emphasis colour, all inside the caller's modifier.
 */
package app.autocomplete

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.theme.AppTypography
import location.LocationLabel

/** An address with its heading above it. */
@Composable
fun AddressField(label: LocationLabel, modifier: Modifier = Modifier) {
    Column(modifier) {
        Text(text = label.hint, color = AppTheme.colors.textPrimary, style = AppTypography.caption)
        Text(text = label.text, color = AppTheme.colors.textEmphasis, style = AppTypography.body)
    }
}
