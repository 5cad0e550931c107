/*
 * Lets a caller open notes through a bare no-argument function. invoke calls goToNotes on the
 * wrapped coordinator, viewed as BookingConfirmationNavigator, and yields Unit.
 */
package app.booking.navigation

import app.navigator.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToNotesReference(receiver: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(0, receiver, BookingConfirmationNavigator::class.java, "goToNotes", "goToNotes()V", 0), Function0<Any> {
    override fun invoke(): Any {
        (receiver as BookingConfirmationNavigator).goToNotes()
        return kotlin.Unit
    }
}
