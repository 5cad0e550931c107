/*
 * Exposes the coordinator's confirmation-dismissed handler as a suspend callback, so a caller can
 * report the dismissal only from inside a coroutine.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl

/** Callable reference to PlaceBookingCoordinatorImpl.onBookingConfirmationDismissed(). */
class BookingConfirmationDismissedReference(private val receiver: PlaceBookingCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke(): Unit = receiver.onBookingConfirmationDismissed()
}
