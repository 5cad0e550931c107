package app.autocomplete

import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/**
 * A thin line in color that runs as an indeterminate progress indicator while it is shown.
 */
@Composable
fun ThinDivider(modifier: Modifier = Modifier, color: Color = AppTheme.colors.primary) {
    LinearProgressIndicator(modifier = modifier, color = color)
}

/**
 * ThinDivider called in lowered form: color as a packed Color value, defaults bit 1 = modifier,
 * bit 2 = color left at its default.
 */
@Suppress("UNCHECKED_CAST")
fun ThinDivider(modifier: Modifier?, color: Long, composer: Composer, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = {
        val m = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
        if (defaults and 2 != 0) ThinDivider(m) else ThinDivider(m, Color(color.toULong()))
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
