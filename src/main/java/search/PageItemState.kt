package search

/** A history page row's selection hook: called with the row's index when it is tapped. */
data class PageItemState(val onIndexSelected: ((Int) -> Unit)? = null)
