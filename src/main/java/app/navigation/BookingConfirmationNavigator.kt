package app.navigation

/** The booking flow's navigator under the package the flight form's reference imports it from. */
typealias BookingConfirmationNavigator = navigator.BookingConfirmationNavigator
