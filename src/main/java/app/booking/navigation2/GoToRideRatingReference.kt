/*
 * Binds an ElnoVia coordinator into a ride-rating callback.
 */
package app.booking.navigation2

import io.ElnoViaCoordinatorImpl
import navigator.BookingNavigator

/** Callable reference to BookingNavigator.goToRideRating(). */
class GoToRideRatingReference(private val receiver: ElnoViaCoordinatorImpl) : () -> Unit {
    /**
     * The cast sends the call through the BookingNavigator type.
     */
    override fun invoke() = (receiver as BookingNavigator).goToRideRating()
}
