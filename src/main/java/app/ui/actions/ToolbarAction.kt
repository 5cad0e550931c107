package app.ui.actions

/** A toolbar's text action (text, enabled, tap). */
typealias ToolbarAction = toolbar.ActionItem
