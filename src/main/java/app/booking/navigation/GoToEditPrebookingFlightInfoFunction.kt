/*
 * Wraps BookingConfirmationNavigator.goToEditPrebookingFlightInfoSelection as a no-argument
 * callback on Kotlin's FunctionReferenceImpl, which records arity 0, the bound coordinator, the
 * owner class, the name and the signature.
 */
package app.booking.navigation

import bookingflow.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToEditPrebookingFlightInfoFunction(coordinator: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, BookingConfirmationNavigator::class.java, "goToEditPrebookingFlightInfoSelection", "goToEditPrebookingFlightInfoSelection()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        (this.receiver as BookingConfirmationNavigator).goToEditPrebookingFlightInfoSelection()
        // Unit is returned since the navigator call has no result.
        return Unit
    }
}
