/*
 * Tells the booking view model that its payment method was updated.
 */
package app.booking.navigation2

import app.booking.BookingViewModel

class PaymentMethodUpdatedFunction(private val receiver: BookingViewModel) {
    operator fun invoke() = receiver.onPaymentMethodUpdated()
}
