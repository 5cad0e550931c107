package app.toolbar

import app.icons.IconAction

/** A toolbar's title and its navigation icon. */
data class ToolbarState(val title: String, val navigationIcon: IconAction? = null)
