package search

/** A read-only search field shown as a button: the text it shows and what a tap does. */
data class SearchUiState(
    val text: String? = null,
    val onClick: (() -> Unit)? = null,
)
