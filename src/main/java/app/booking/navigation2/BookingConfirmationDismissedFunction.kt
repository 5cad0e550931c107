/*
 * Binds the confirmation navigator's dismissal handler as a no-argument suspend callback.
 */
package app.booking.navigation2

import navigators.BookingConfirmationNavigator

fun BookingConfirmationDismissedFunction(navigator: BookingConfirmationNavigator): suspend () -> Unit =
    navigator::onBookingConfirmationDismissed
