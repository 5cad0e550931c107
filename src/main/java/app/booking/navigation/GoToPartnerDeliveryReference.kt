/*
 * Adapts goToPartnerDelivery, which takes a single string, to a Function1 over the booking
 * coordinator. A null or non-string argument fails the cast and throws before any navigation
 * happens.
 */
package app.booking.navigation

import app.navigator.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToPartnerDeliveryReference(receiver: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(1, receiver, BookingConfirmationNavigator::class.java, "goToPartnerDelivery", "goToPartnerDelivery(Ljava/lang/String;)V", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (receiver as BookingConfirmationNavigator).goToPartnerDelivery(p1 as String)
        return kotlin.Unit
    }
}
