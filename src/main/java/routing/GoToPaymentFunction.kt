/*
 * Adapts goToCancellationReasons into a one-argument function. The argument is the caller's
 * continuation, which is handed with the call to callSuspend, and whatever that yields is
 * returned.
 */
package routing

import bookingflow.BookingConfirmationNavigator
import bookingflow.callSuspend
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.Continuation

/** Suspending reference to goToCancellationReasons (the edit's Cancel): its only argument is the continuation. */
class GoToPaymentFunction(coordinator: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(1, coordinator, BookingConfirmationNavigator::class.java, "goToCancellationReasons", "goToCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function1<Any?, Any?> {
    /**
     * Arity 1 counts the continuation; any other argument makes the cast throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return callSuspend(p1 as Continuation<*>) { (this.receiver as BookingConfirmationNavigator).goToCancellationReasons() }
    }
}
