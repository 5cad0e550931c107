/*
 * Turns the coordinator's goToCustomFields into a zero-argument function object. invoke casts the
 * stored receiver to BookingConfirmationNavigator, makes the call and returns Unit, because the
 * method itself returns nothing.
 */
package app.booking.navigation

import app.navigator.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToCustomFieldsReference(receiver: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(0, receiver, BookingConfirmationNavigator::class.java, "goToCustomFields", "goToCustomFields()V", 0), Function0<Any?> {
    override fun invoke(): Any? {
        (receiver as BookingConfirmationNavigator).goToCustomFields()
        return kotlin.Unit
    }
}
