/*
 * Builds a composable lambda that draws a navigation icon's drawable, tinted with the theme's
 * onSurface color and with no content description.
 */
package app.autocomplete

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import toolbar.NavigationIcon

private fun IconContent(icon: NavigationIcon): @Composable () -> Unit = {
    Icon(painterResource(id = icon.resId), null, tint = MaterialTheme.colors.onSurface)
}
