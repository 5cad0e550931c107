/*
 * Turns the coordinator's back-pressed handler for payment authorization into a suspend callback
 * that must run inside a coroutine, making the same call as
 * BackFromPaymentAuthorizationPressedReference.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl
import io.onBackFromPaymentAuthorizationPressed

/** Callable reference to PlaceBookingCoordinatorImpl.onBackFromPaymentAuthorizationPressed(). */
class BackFromPaymentAuthorizationPressedAltReference(private val receiver: PlaceBookingCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke(): Unit = receiver.onBackFromPaymentAuthorizationPressed()
}
