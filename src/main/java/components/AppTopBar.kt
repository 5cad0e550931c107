/*
 * Draws a screen's top bar from a TipScreenEvent as a full-width row, padded on both sides, whose
 * background falls back to transparent. The row holds an optional navigation icon, a
 * title-over-subtitle column and an optional text button. Each part is drawn only when its field
 * is non-null, so an event with only a title shows just that text. TopBarText draws both texts,
 * keeping styling when they arrive as an AnnotatedString.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.isSpecified
import app.theme.AppDimens
import app.theme.AppTheme
import search.TipScreenEvent

/**
 * The top bar of a screen: navigation icon, title over subtitle, and the text action at the end.
 */
@Composable
fun AppTopBar(toolbar: TipScreenEvent, horizontalPadding: Dp = AppDimens.horizontalPadding) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(toolbar.backgroundColor ?: Color.Transparent)
            .padding(horizontal = horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon gets an explicit size only when icon.size is specified; otherwise it keeps the
        // painter's own size. It is always tinted iconPrimary.
        toolbar.navigationIcon?.let { icon ->
            IconButton(onClick = icon.onClick) {
                Icon(
                    painter = painterResource(id = icon.resId),
                    contentDescription = null,
                    modifier = if (icon.size.isSpecified) Modifier.size(icon.size) else Modifier,
                    tint = AppTheme.colors.iconPrimary,
                )
            }
        }
        // Weight 1 gives the texts the width left over by the icon and the action, which pushes
        // the action to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            toolbar.title?.let { TopBarText(it, AppTheme.typography.bold.title, AppTheme.colors.textPrimary) }
            toolbar.subtitle?.let { TopBarText(it, AppTheme.typography.regular.caption, AppTheme.colors.textSecondary) }
        }
        toolbar.action?.let { action ->
            TextButton(onClick = action.onClick, enabled = action.isEnabled) {
                Text(text = action.text, style = AppTheme.buttonTypography.button)
            }
        }
    }
}

@Composable
private fun TopBarText(text: CharSequence, style: androidx.compose.ui.text.TextStyle, color: Color) {
    // An AnnotatedString keeps its spans, while any other CharSequence is flattened with toString,
    // so styling carried in other span types is dropped.
    if (text is AnnotatedString) Text(text = text, style = style, color = color)
    else Text(text = text.toString(), style = style, color = color)
}
