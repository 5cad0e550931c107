/*
 * Exposes the booking coordinator's CaltaRix-dismissed handler as a plain, non-suspending
 * no-argument callback.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl

/** Callable reference to PlaceBookingCoordinatorImpl.onCaltaRixDismissed(). */
class CaltaRixDismissedReference(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.onCaltaRixDismissed()
}
