/*
 * Captures a PlaceBookingCoordinatorImpl and exposes its payment-authorization back-pressed
 * handler as a suspend function value, callable only from a coroutine or suspend function.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl
import io.onBackFromPaymentAuthorizationPressed

/** Callable reference to PlaceBookingCoordinatorImpl.onBackFromPaymentAuthorizationPressed(). */
class BackFromPaymentAuthorizationPressedReference(private val receiver: PlaceBookingCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke(): Unit = receiver.onBackFromPaymentAuthorizationPressed()
}
