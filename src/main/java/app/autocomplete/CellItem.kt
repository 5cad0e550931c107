/*
 * Draws a list cell from a CellModel: a title limited to the caller's line count, with an optional
 * subtitle under it. Colours come from the passed colour set and text styles from the theme.
 */
package app.autocomplete

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppColors
import app.theme.AppTheme
import app.tips.viewmodel.CellModel

/** A cell's title, cut to maxLines, over its optional subtitle. */
@Composable
fun CellItem(
    model: CellModel,
    colors: AppColors,
    maxLines: Int,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // A title longer than maxLines ends in an ellipsis; with maxLines 1, a long title shows
        // one line ending in "…".
        Text(
            text = model.title,
            color = colors.textPrimary,
            style = AppTheme.typography.body,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
        )
        model.subtitle?.let {
            Text(text = it, color = colors.textSecondary, style = AppTheme.typography.caption)
        }
    }
}
