/*
 * Draws a navigation icon with the default modifier, tinted with the current theme's icon tint
 * colour.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.autocomplete.AppIcon
import app.theme.AppTheme
import toolbar.NavigationIcon

/** The icon's drawable in the theme's icon tint. */
@Composable
fun NavigationIconImage(icon: NavigationIcon) {
    AppIcon(Modifier, icon, AppTheme.colors.iconTint)
}
