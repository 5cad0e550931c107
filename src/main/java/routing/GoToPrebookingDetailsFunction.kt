/*
 * Bound no-argument callable on the coordinator that calls goToPickupSearch through a
 * BookingConfirmationNavigator cast and yields Unit.
 */
package routing

import bookingflow.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/** No-argument wrapper calling goToPickupSearch (the edit's pickup row) on the booking confirmation navigator. */
class GoToPrebookingDetailsFunction(coordinator: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, BookingConfirmationNavigator::class.java, "goToPickupSearch", "goToPickupSearch()V", 0),
    Function0<Any?> {
    /**
     * Arity 0 and the descriptor "goToPickupSearch()V" describe a no-argument call returning void.
     */
    override fun invoke(): Any? {
        (this.receiver as BookingConfirmationNavigator).goToPickupSearch()
        return Unit
    }
}
