/*
 * Describes one menu entry: icon, label, badge, visibility and an optional click action. By
 * default it is visible, has a default badge state and has no action.
 */
package app.menu2

import toolbar.NavigationIcon as IconModel
import search.BadgeState as BadgeConfiguration

data class MenuItemModel(
    val icon: IconModel,
    val text: String,
    val badge: BadgeConfiguration = BadgeConfiguration(),
    val isVisible: Boolean = true,
    val onClick: (() -> Unit)? = null,
)
