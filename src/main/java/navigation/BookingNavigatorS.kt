package navigation

/** Closes the in-ride tip sheet (the dismiss callback its view model is given). */
typealias BookingNavigator = () -> Unit
