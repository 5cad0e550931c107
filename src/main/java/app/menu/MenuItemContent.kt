package app.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import app.autocomplete.AppIcon as MenuIcon
import app.theme.AppDimens as Dimens
import app.theme.LocalAppColors
import toolbar.NavigationIcon

/**
 * Icon of a menu item, hidden from accessibility services.
 */
fun MenuItemContent(
    item: NavigationIcon,
): @Composable () -> Unit = {
    MenuIcon(
        Modifier.clearAndSetSemantics {},
        item.copy(size = Dimens.iconSize),
        LocalAppColors.current.iconTint
    )
}
