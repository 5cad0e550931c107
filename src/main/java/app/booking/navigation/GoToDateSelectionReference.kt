/*
 * Exposes goToDateSelection on a PlaceBookingCoordinatorImpl as a Function0. Its declared result
 * is the non-null Any, which the returned Unit satisfies.
 */
package app.booking.navigation

import app.navigator.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToDateSelectionReference(receiver: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(0, receiver, BookingConfirmationNavigator::class.java, "goToDateSelection", "goToDateSelection()V", 0), Function0<Any> {
    override fun invoke(): Any {
        (receiver as BookingConfirmationNavigator).goToDateSelection()
        return kotlin.Unit
    }
}
