/*
 * Exposes the booking coordinator's payment-authorization-confirmed navigation as a suspend
 * no-argument callback, callable only from a coroutine and holding the coordinator it was built
 * with.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl
import io.goToPaymentAuthorizationConfirmed

/** Suspend-adapted callable reference to PlaceBookingCoordinatorImpl.goToPaymentAuthorizationConfirmed(). */
class GoToPaymentAuthorizationConfirmedReference(private val receiver: PlaceBookingCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke(): Unit = receiver.goToPaymentAuthorizationConfirmed()
}
