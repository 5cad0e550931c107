/*
 * Draws a full-width text banner whose background is chosen from the model's type. Its shape and
 * text style come from the caller.
 */
package app.autocomplete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.search.MessageBannerModel
import app.search.MessageBannerType
import app.theme.AppTheme

/** A banner showing the model's text on a background for its kind. */
@Composable
fun MessageBanner(message: MessageBannerModel, shape: Shape, textStyle: TextStyle) {
    // Info is the only type and maps to the surface colour; any new type must be added to this
    // when branch for the code to compile.
    val background = when (message.type) {
        MessageBannerType.Info -> AppTheme.colors.surface
    }
    Text(
        message.state.text.toAnnotatedString(),
        modifier = Modifier.fillMaxWidth().background(background, shape).padding(horizontal = 16.dp, vertical = 8.dp),
        style = textStyle,
        color = AppTheme.colors.textColor,
    )
}
