package components

import toolbar.ToolbarActionResource

/** What a menu screen's toolbar shows: its title and the icon at its start. */
data class ToolbarAction(val title: String? = null, val icon: ToolbarActionResource? = null)
