/*
 * Wraps BookingConfirmationNavigator.goToEditPrebookingVehicleSelection as a one-argument
 * FunctionReferenceImpl bound to the coordinator, with arity 1 matching Function1.
 */
package app.booking.navigation

import bookingflow.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToEditPrebookingVehicleSelectionFunction(coordinator: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(1, coordinator, BookingConfirmationNavigator::class.java, "goToEditPrebookingVehicleSelection", "goToEditPrebookingVehicleSelection(Ljava/lang/String;)V", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (this.receiver as BookingConfirmationNavigator).goToEditPrebookingVehicleSelection(p1 as String)
        return Unit
    }
}
