/*
 * Gathers theme values for shared components: colours read from AppTheme during composition, plus
 * shapes, text colours, field shapes and text styles.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.TextColors

/**
 * The app theme as the shared components read it (the same values as app.theme.AppTheme).
 */
object AbstractTheme {
    /**
     * Composable, so it can only be read during composition.
     */
    val colors: AppColors @Composable @ReadOnlyComposable get() = AppTheme.colors
    /**
     * Not composable, so it can be read outside composition; it returns the AppShapes value
     * itself.
     */
    val shapes: AppShapes get() = AppShapes
    val textColors: TextColors get() = TextColors
    val fieldShapes: FieldShapes get() = FieldShapes
    val texts: Texts get() = Texts
}

object FieldShapes {
    /**
     * Field borders use an 8 dp corner radius.
     */
    val border = RoundedCornerShape(8.dp)
}

object Texts {
    /**
     * Read from AppTheme on each access and never cached.
     */
    val buttonText: TextStyle get() = AppTheme.buttonTypography.button
}

@Composable
@ReadOnlyComposable
fun themeColors(): AppColors = AppTheme.colors

/**
 * Plain functions, unlike themeColors, so they can be called outside composition.
 */
fun themeTypography(): AppTypography = AppTheme.typography

fun themeShapes(): AppShapes = AppTheme.shapes

/**
 * The style over the theme's body text style, so what it leaves unset comes from the theme.
 */
@Composable
@ReadOnlyComposable
fun themedTextStyle(style: TextStyle): TextStyle = MaterialTheme.typography.body1.merge(style)
