package routing

import bookingflow.BookingConfirmationNavigator
import fv.a_2
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/** No-argument wrapper calling goToDate on the booking confirmation navigator. */
class GoToDateFunction(coordinator: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, BookingConfirmationNavigator::class.java, "goToDate", "goToDate()V", 0),
    a_2<Any?> {
    override fun invoke(): Any? {
        (this.receiver as BookingConfirmationNavigator).goToDate()
        return Unit
    }
}
