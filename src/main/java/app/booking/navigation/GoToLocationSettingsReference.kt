/*
 * Bridges the booking coordinator's suspend goToLocationSettings to a Function1 that takes only
 * the continuation and returns whatever the navigator returns.
 */
package app.booking.navigation

import app.navigator.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToLocationSettingsReference(receiver: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(1, receiver, BookingConfirmationNavigator::class.java, "goToLocationSettings", "goToLocationSettings(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A caller that passes anything other than a continuation gets ClassCastException here,
        // before the navigator is reached.
        val continuation = p1 as Continuation<Any?>
        return (receiver as BookingConfirmationNavigator).goToLocationSettings(continuation)
    }
}
