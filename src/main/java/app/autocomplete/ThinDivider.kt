/*
 * Draws a 1dp horizontal divider. The second overload reads a defaults bit mask to decide which
 * arguments to use, then runs the first overload with the given composer.
 */
package app.autocomplete

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * A 1dp line in color, the theme's divider colour by default.
 */
@Composable
fun ThinDivider(modifier: Modifier = Modifier, color: Color = AppTheme.colors.divider) {
    // The thickness is fixed at 1dp; only colour and modifier vary.
    Divider(modifier = modifier, color = color, thickness = 1.dp)
}

/**
 * ThinDivider called in lowered form: color as a packed Color value, defaults bit 1 = modifier,
 * bit 2 = color left at its default.
 */
@Suppress("UNCHECKED_CAST")
fun ThinDivider(modifier: Modifier?, color: Long, composer: Composer, changed: Int, defaults: Int) {
    // With defaults 3, the plain Modifier and the theme colour are used. With 2, the given
    // modifier (or Modifier when null) and the theme colour are used, and the color argument is
    // ignored. With 0, color is read as a packed Color value.
    val content: @Composable () -> Unit = {
        val m = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
        if (defaults and 2 != 0) ThinDivider(m) else ThinDivider(m, Color(color.toULong()))
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
