/*
 * Suspending callable that tells the credit card navigator a booking was confirmed.
 */
package app.booking.navigation2

import navigators.CreditCardNavigator

class BookingConfirmedFunction(private val receiver: CreditCardNavigator) {
    suspend operator fun invoke() = receiver.onBookingConfirmed()
}
