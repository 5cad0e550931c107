/*
 * Binds the booking navigator's rescheduling confirmation for driver-not-found bookings as a
 * suspend callback.
 */
package app.booking.navigation2

import navigators.BookingNavigator

fun ReschedulingConfirmFunction(navigator: BookingNavigator): suspend () -> Unit =
    navigator::confirmReschedulingForDriverNotFoundBooking
