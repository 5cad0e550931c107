package search

/**
 * A button: its text and optional second line, whether it shows, is enabled or loading, and what a
 * tap does.
 */
data class ApplyButtonState(
    val text: String,
    val subtitle: String? = null,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
    val onClick: () -> Unit = {},
    val isVisible: Boolean = true,
)
