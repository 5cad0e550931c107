package toolbar

/** A text action at the end of a toolbar; a disabled one ignores taps. */
data class ActionItem(
    val text: String,
    val isEnabled: Boolean,
    val onClick: () -> Unit,
)
