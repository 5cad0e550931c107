/*
 * Exposes theme values through the AppTheme object and installs them through the AppTheme
 * composable. The composable makes one AppColors and passes part of it to Material's light
 * colours, along with baseTextStyle and three AppShapes. It then provides that same instance
 * through LocalAppColors around the content, so AppTheme.colors matches what Material was given.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import com.belronex.unitedtaxis.R

/**
 * The app's theme values, read like MaterialTheme's: AppTheme.colors, AppTheme.typography, ...
 */
object AppTheme {
    /**
     * Unlike typography, shapes and the colour groups, this can be read only from composable code,
     * because it reads a composition local.
     */
    val colors: AppColors @Composable @ReadOnlyComposable get() = LocalAppColors.current
    val localColors: ProvidableCompositionLocal<AppColors> get() = LocalAppColors
    val typography: AppTypography get() = AppTypography
    val buttonTypography: ButtonTypography get() = ButtonTypography
    val shapes: AppShapes get() = AppShapes
    /**
     * The regular-weight body style, the same one AppTypography.body holds.
     */
    val loadingTextStyle: TextStyle get() = AppTypography.body
    val textColors: TextColors get() = TextColors
    val inputColors: InputColors get() = InputColors
    val markerColors: MarkerColors get() = MarkerColors
    val mapColors: MapColors get() = MapColors
    val infoBoxColors: InfoBoxColors get() = InfoBoxColors
    val contentColors: ContentColors get() = ContentColors
    val deleteColor: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.error)
}

/**
 * MaterialTheme with the app's colours, Inter typography and shapes, and AppColors provided.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val colors = AppColors()
    // lightColors marks the palette as light whatever values-night supplies; only the colour
    // values change between modes.
    MaterialTheme(
        colors = lightColors(
            primary = colors.primary,
            onPrimary = colors.onPrimary,
            secondary = colors.secondary,
            background = colors.background,
            onBackground = colors.textPrimary,
            surface = colors.surface,
            onSurface = colors.onSurface,
            error = colors.error,
        ),
        typography = baseTextStyle,
        shapes = Shapes(small = AppShapes.small, medium = AppShapes.medium, large = AppShapes.dialog),
    ) {
        // Provided inside MaterialTheme, so content sees both Material's values and this
        // AppColors.
        CompositionLocalProvider(LocalAppColors provides colors, content = content)
    }
}
