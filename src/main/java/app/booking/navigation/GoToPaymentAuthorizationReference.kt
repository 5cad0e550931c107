/*
 * Exposes goToPaymentAuthorization as a two-argument function bound to a
 * PlaceBookingCoordinatorImpl. Both arguments must be non-null strings and are passed through in
 * the same order; the call yields Unit.
 */
package app.booking.navigation

import app.navigator.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToPaymentAuthorizationReference(receiver: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(2, receiver, BookingConfirmationNavigator::class.java, "goToPaymentAuthorization", "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (receiver as BookingConfirmationNavigator).goToPaymentAuthorization(p1 as String, p2 as String)
        return kotlin.Unit
    }
}
