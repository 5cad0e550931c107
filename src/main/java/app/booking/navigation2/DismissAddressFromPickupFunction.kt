/*
 * Suspends on the booking confirmation navigator's dismissAddressFromPickup call until it returns.
 */
package app.booking.navigation2

import navigators.BookingConfirmationNavigator

class DismissAddressFromPickupFunction(private val receiver: BookingConfirmationNavigator) {
    suspend operator fun invoke() = receiver.dismissAddressFromPickup()
}
