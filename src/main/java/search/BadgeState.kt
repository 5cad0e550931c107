package search

/** A badge on an icon: shown or not, with optional text. */
data class BadgeState(val show: Boolean = false, val text: String? = null)
