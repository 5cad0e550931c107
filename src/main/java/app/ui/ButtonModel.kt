package app.ui

/** A button: its text, whether it can be tapped, and what a tap does. */
data class ButtonModel(val text: String, val isEnabled: Boolean, val onClick: () -> Unit)
