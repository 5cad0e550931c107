/*
 * Wraps the coordinator as a bound callable that calls goToDate on it as a
 * BookingConfirmationNavigator and returns Unit.
 */
package routing

import bookingflow.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/** No-argument wrapper calling goToDate on the booking confirmation navigator. */
class GoToDateFunction(coordinator: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, BookingConfirmationNavigator::class.java, "goToDate", "goToDate()V", 0),
    Function0<Any?> {
    /**
     * Throws ClassCastException if the coordinator is not a BookingConfirmationNavigator.
     */
    override fun invoke(): Any? {
        (this.receiver as BookingConfirmationNavigator).goToDate()
        return Unit
    }
}
