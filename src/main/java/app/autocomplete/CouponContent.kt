/*
 * Draws a labelled value, title over value, and picks its colours from the enabled and highlighted
 * flags. Both text styles default to theme styles and can be replaced by the caller.
 */
package app.autocomplete

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme
import cells.CellContent

/** A cell's title over its value; a disabled cell greys both, a highlighted one shows its value in the accent colour. */
@Composable
fun CouponContent(
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = AppTheme.typography.primary.overline,
    valueStyle: TextStyle = AppTheme.typography.secondary.body,
    content: CellContent,
    enabled: Boolean,
    highlighted: Boolean = false,
) {
    Column(modifier = modifier) {
        // The title colour depends only on enabled; highlighted never changes it.
        Text(
            text = content.title,
            style = titleStyle,
            color = if (enabled) AppTheme.colors.secondaryText else AppTheme.colors.disabledText,
        )
        Text(
            text = content.value,
            style = valueStyle,
            color = when {
                // Disabled is checked first, so a cell with enabled false and highlighted true
                // still shows its value in the disabled colour.
                !enabled -> AppTheme.colors.disabledText
                highlighted -> AppTheme.colors.accent
                else -> AppTheme.colors.primaryText
            },
        )
    }
}
