/*
 * Packages the coordinator's pre-authorization-error back handler as a suspend callback, so it can
 * only be invoked from a coroutine or another suspend function.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl
import io.onBackFromPaymentAuthorizationOnPreAuthError

/** Suspend-adapted callable reference to PlaceBookingCoordinatorImpl.onBackFromPaymentAuthorizationOnPreAuthError(). */
class BackFromPaymentAuthorizationOnPreAuthErrorReference(private val receiver: PlaceBookingCoordinatorImpl) : suspend () -> Unit {
    /**
     * Each invoke reuses the coordinator passed in at construction, and nothing else is stored.
     */
    override suspend fun invoke(): Unit = receiver.onBackFromPaymentAuthorizationOnPreAuthError()
}
