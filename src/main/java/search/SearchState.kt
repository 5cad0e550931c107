package search

/** The booking screen's state as the menu button follows it: the active bookings badge. */
typealias SearchState = BadgeState
