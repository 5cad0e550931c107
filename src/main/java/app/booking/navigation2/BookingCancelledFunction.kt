/*
 * Binds the booking navigator's cancellation handler as a suspend callback taking a string.
 */
package app.booking.navigation2

import navigators.BookingNavigator

fun BookingCancelledFunction(navigator: BookingNavigator): suspend (String) -> Unit = navigator::bookingCancelled
