package search

import androidx.compose.ui.graphics.Color
import toolbar.ActionItem
import toolbar.NavigationIcon

/**
 * A toolbar: title, subtitle, the navigation icon at its start, an action at its end and an
 * optional background that overrides the theme's.
 */
data class TipScreenEvent(
    val title: String? = null,
    val subtitle: String? = null,
    val navigationIcon: NavigationIcon? = null,
    val action: ActionItem? = null,
    val backgroundColor: Color? = null,
)
