package search

import androidx.compose.ui.graphics.Color
import toolbar.ActionItem
import toolbar.NavigationIcon

/**
 * What a screen's top bar shows: title and subtitle, the navigation icon at its start, a text action at
 * its end, and a background (null: the screen's).
 */
data class TipScreenEvent(
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val navigationIcon: NavigationIcon? = null,
    val action: ActionItem? = null,
    val backgroundColor: Color? = null,
)
