/*
 * Reports the offer list dismissal to the booking confirmation navigator.
 */
package app.booking.navigation2

import navigators.BookingConfirmationNavigator

class OfferListDismissedFunction(private val receiver: BookingConfirmationNavigator) {
    operator fun invoke() = receiver.onOfferListDismissed()
}
