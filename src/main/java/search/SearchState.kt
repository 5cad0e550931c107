package search

/** The booking screen's state as the menu button follows it. */
class SearchState
