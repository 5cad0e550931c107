/*
 * Adapts the booking coordinator's suspend goToDelivery to a one-argument function. The only
 * argument is the continuation, and the navigator's raw result, which can be the suspension
 * marker, is returned unchanged.
 */
package app.booking.navigation

import app.navigator.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToDeliveryReference(receiver: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(1, receiver, BookingConfirmationNavigator::class.java, "goToDelivery", "goToDelivery(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return (receiver as BookingConfirmationNavigator).goToDelivery(p1 as Continuation<Any?>)
    }
}
