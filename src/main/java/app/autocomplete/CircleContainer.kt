/*
 * Holds a single composable that draws its content centred in a fixed-size circle on the theme's
 * badge background.
 */
package app.autocomplete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

/** A round container of the given size, its content centred on the theme's badge background. */
object CircleContainer {
    @Composable
    fun Content(size: Dp, content: @Composable () -> Unit) {
        // Only the background is round; the content is not clipped, so content larger than size
        // can draw past the circle's edge.
        Box(Modifier.size(size).background(AppTheme.colors.badgeBackground, CircleShape), contentAlignment = Alignment.Center) {
            content()
        }
    }
}
