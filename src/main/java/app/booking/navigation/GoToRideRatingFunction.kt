/*
 * Exposes BookingConfirmationNavigator.goToRideRating as a one-argument callback built from a
 * PlaceBookingCoordinatorImpl.
 */
package app.booking.navigation

import bookingflow.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.j_2

class GoToRideRatingFunction(coordinator: PlaceBookingCoordinatorImpl) :
    j_2(1, coordinator, BookingConfirmationNavigator::class.java, "goToRideRating", "goToRideRating(Ljava/lang/String;)V", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (this.receiver as BookingConfirmationNavigator).goToRideRating(p1 as String?)
        return Unit
    }
}
