/*
 * Suspends while the booking confirmation navigator goes to the offer screen from pickup.
 */
package app.booking.navigation2

import navigators.BookingConfirmationNavigator

class OfferScreenFromPickupFunction(private val receiver: BookingConfirmationNavigator) {
    suspend operator fun invoke() = receiver.goToOfferScreenFromPickup()
}
