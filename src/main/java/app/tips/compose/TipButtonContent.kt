/*
 * Renders a tip's label as centred text, choosing the typography by tip type and the colour by
 * selection.
 */
package app.tips.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import bridator.TipItem
import bridator.TipItemType

@Composable
fun RowScope.tipButtonContent(tip: TipItem) {
    val title = tip.label
    // TIP_VALUE items use the subtitle style, and every other type falls back to body.
    val style = if (tip.type == TipItemType.TIP_VALUE) {
        AppTheme.typography.subtitle
    } else {
        AppTheme.typography.body
    }
    // Selected tips use onPrimary, and unselected tips use textPrimary.
    val color = if (tip.isSelected) {
        AppTheme.colors.onPrimary
    } else {
        AppTheme.colors.textPrimary
    }
    // wrapContentSize keeps the text at its measured size.
    Text(
        text = title,
        modifier = Modifier.wrapContentSize(),
        color = color,
        textAlign = TextAlign.Center,
        style = style,
    )
}
