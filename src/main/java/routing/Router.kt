/*
 * Bound callable on the coordinator that calls goToDestinationSearch as a
 * BookingConfirmationNavigator and returns Unit.
 */
package routing

import bookingflow.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/** No-argument wrapper calling goToDestinationSearch (the edit's destination row) on the booking confirmation navigator. */
class Router(coordinator: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, BookingConfirmationNavigator::class.java, "goToDestinationSearch", "goToDestinationSearch()V", 0),
    Function0<Any?> {
    /**
     * Unit is returned explicitly because Function0<Any?> must yield a value.
     */
    override fun invoke(): Any? {
        (this.receiver as BookingConfirmationNavigator).goToDestinationSearch()
        return Unit
    }
}
