/*
 * Exposes the suspending BookingConfirmationNavigator.goToPairing as a Function1 whose only
 * argument is the coroutine Continuation.
 */
package app.booking.navigation

import bookingflow.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.j_2
import kotlin.coroutines.Continuation

class GoToPairingFunction(coordinator: PlaceBookingCoordinatorImpl) :
    j_2(1, coordinator, BookingConfirmationNavigator::class.java, "goToPairing", "goToPairing(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The navigator's result is returned as is, so either a suspension marker or the final
        // value reaches the caller unchanged.
        return (this.receiver as BookingConfirmationNavigator).goToPairing(p1 as Continuation<*>)
    }
}
