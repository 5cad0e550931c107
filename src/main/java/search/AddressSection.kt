package search

import toolbar.NavigationIcon

/** One address row of a booking (pickup, via, destination) with its optional action icon. */
data class AddressSection(val item: CommentState, val actionIcon: NavigationIcon? = null)
