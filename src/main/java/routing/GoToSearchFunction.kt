/*
 * Turns onEditPrebookingDismissed into a Function1 whose only argument is the caller's
 * Continuation. The continuation is passed to callSuspend together with a lambda that makes the
 * call.
 */
package routing

import bookingflow.BookingConfirmationNavigator
import bookingflow.callSuspend
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.Continuation

/** Suspending reference to onEditPrebookingDismissed (the edit left): its only argument is the continuation. */
class GoToSearchFunction(coordinator: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(1, coordinator, BookingConfirmationNavigator::class.java, "onEditPrebookingDismissed", "onEditPrebookingDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function1<Any?, Any?> {
    /**
     * The descriptor's Continuation parameter and Object return are how a suspend function appears
     * on the JVM. The cast throws for any other argument.
     */
    override fun invoke(p1: Any?): Any? {
        return callSuspend(p1 as Continuation<*>) { (this.receiver as BookingConfirmationNavigator).onEditPrebookingDismissed() }
    }
}
