/*
 * Wraps the suspending BookingConfirmationNavigator.onPreBookingUpdateSucceeded as a
 * FunctionReferenceImpl with arity 1, where the single argument is the coroutine Continuation.
 */
package app.booking.navigation

import bookingflow.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.Continuation

class OnPreBookingUpdateSucceededFunction(coordinator: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(1, coordinator, BookingConfirmationNavigator::class.java, "onPreBookingUpdateSucceeded", "onPreBookingUpdateSucceeded(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Returning the navigator's result directly lets a suspension marker or the finished value
        // flow back to the coroutine machinery.
        return (this.receiver as BookingConfirmationNavigator).onPreBookingUpdateSucceeded(p1 as Continuation<*>)
    }
}
