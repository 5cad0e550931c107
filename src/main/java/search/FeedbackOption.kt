package search

/** One feedback choice of the rating sheet: its id, text, whether chosen, and the handler given its id. */
data class FeedbackOption(
    val id: String,
    val value: String,
    val selected: Boolean = false,
    val onSelected: ((String) -> Unit)? = null,
) {
    /**
     * Alias of value, so text and value always agree.
     */
    val text: String get() = value
    /**
     * Alias of selected, read under the name the sheet uses.
     */
    val isSelected: Boolean get() = selected
}
