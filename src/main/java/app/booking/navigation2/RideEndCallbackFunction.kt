/*
 * Binds the booking navigator's end step as a no-argument suspend callback.
 */
package app.booking.navigation2

import navigators.BookingNavigator

fun RideEndCallbackFunction(navigator: BookingNavigator): suspend () -> Unit = navigator::end
