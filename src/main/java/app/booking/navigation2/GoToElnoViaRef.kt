package app.booking.navigation2

/** The upcoming list's name for GoToElnoViaReference (one reference to HistoryCoordinatorImpl.goToElnoVia). */
typealias GoToElnoViaRef = GoToElnoViaReference
