/*
 * Draws a short message as full-width caption text in the info-box colours.
 */
package app.autocomplete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppTheme

/** A short informative text on the info-box background. */
@Composable
fun InfoMessage(text: String, modifier: Modifier = Modifier) {
    // The background comes before the padding in the chain, so the rounded box covers the padding
    // and the text sits a spacing away from its edges.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.infoBoxColors.background, AppTheme.shapes.small)
            .padding(AppDimens.spacing),
        color = AppTheme.infoBoxColors.content,
        style = AppTheme.typography.caption,
    )
}
