/*
 * Exposes the suspending CreditCardNavigator.onDismissFinalization, built from a
 * BookingFlowCoordinator, as a Function1 that takes the Continuation.
 */
package app.booking.navigation

import bookingflow.CreditCardNavigator
import io.BookingFlowCoordinator
import kotlin.jvm.internal.j_2
import kotlin.coroutines.Continuation

class OnDismissFinalizationFunction(coordinator: BookingFlowCoordinator) :
    j_2(1, coordinator, CreditCardNavigator::class.java, "onDismissFinalization", "onDismissFinalization(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The Continuation is forwarded and the result returned untouched, so the caller sees
        // either the suspension marker or the completed value.
        return (this.receiver as CreditCardNavigator).onDismissFinalization(p1 as Continuation<*>)
    }
}
