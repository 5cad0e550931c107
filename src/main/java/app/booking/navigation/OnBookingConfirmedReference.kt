/*
 * Adapts the booking coordinator's suspend onBookingConfirmed to a Function1. The continuation is
 * the only argument, and the result, possibly the suspension marker, passes straight back to the
 * caller.
 */
package app.booking.navigation

import app.navigator.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class OnBookingConfirmedReference(receiver: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(1, receiver, BookingConfirmationNavigator::class.java, "onBookingConfirmed", "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return (receiver as BookingConfirmationNavigator).onBookingConfirmed(p1 as Continuation<Any?>)
    }
}
