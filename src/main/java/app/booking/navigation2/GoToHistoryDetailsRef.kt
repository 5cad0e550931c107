package app.booking.navigation2

/** The upcoming list's name for GoToHistoryDetailsReference (one reference to HistoryCoordinatorImpl.goToHistoryDetails). */
typealias GoToHistoryDetailsRef = GoToHistoryDetailsReference
