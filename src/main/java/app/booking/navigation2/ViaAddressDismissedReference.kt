/*
 * Exposes the booking coordinator's via-address-dismissed handler as a non-suspending, no-argument
 * callback tied to that coordinator.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl

/** Callable reference to PlaceBookingCoordinatorImpl.onViaAddressDismissed(). */
class ViaAddressDismissedReference(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.onViaAddressDismissed()
}
