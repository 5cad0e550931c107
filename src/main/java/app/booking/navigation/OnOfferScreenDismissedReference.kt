/*
 * Bridges the suspend onOfferScreenDismissed of a PlaceBookingCoordinatorImpl to a Function1 whose
 * argument is the continuation. The receiver is viewed as BookingConfirmationNavigator, and the
 * raw result goes back to the caller unchanged.
 */
package app.booking.navigation

import app.navigator.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class OnOfferScreenDismissedReference(receiver: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(1, receiver, BookingConfirmationNavigator::class.java, "onOfferScreenDismissed", "onOfferScreenDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return (receiver as BookingConfirmationNavigator).onOfferScreenDismissed(p1 as Continuation<Any?>)
    }
}
