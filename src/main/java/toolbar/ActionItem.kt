package toolbar

/**
 * A text action of a toolbar; a disabled one is shown but can't be tapped.
 */
data class ActionItem(
    val text: String,
    val isEnabled: Boolean,
    val onClick: () -> Unit,
)
