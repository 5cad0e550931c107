/*
 * Wraps BookingConfirmationNavigator.goToSetViaAddress as a one-argument FunctionReferenceImpl
 * bound to a PlaceBookingCoordinatorImpl.
 */
package app.booking.navigation

import bookingflow.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToSetViaAddressFunction(coordinator: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(1, coordinator, BookingConfirmationNavigator::class.java, "goToSetViaAddress", "goToSetViaAddress(Ljava/lang/String;)V", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (this.receiver as BookingConfirmationNavigator).goToSetViaAddress(p1 as String)
        return Unit
    }
}
