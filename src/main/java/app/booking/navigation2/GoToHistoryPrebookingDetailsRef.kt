package app.booking.navigation2

/** The upcoming list's name for GoToHistoryPrebookingDetailsReference (one reference to HistoryCoordinatorImpl.goToHistoryPrebookingDetails). */
typealias GoToHistoryPrebookingDetailsRef = GoToHistoryPrebookingDetailsReference
