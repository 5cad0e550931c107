/*
 * Exposes the suspending BookingConfirmationNavigator.onFavSelectedFromPickup as a Function1 whose
 * single argument is the coroutine Continuation.
 */
package app.booking.navigation

import bookingflow.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.j_2
import kotlin.coroutines.Continuation

class OnFavSelectedFromPickupFunction(coordinator: PlaceBookingCoordinatorImpl) :
    j_2(1, coordinator, BookingConfirmationNavigator::class.java, "onFavSelectedFromPickup", "onFavSelectedFromPickup(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The result is not wrapped in Unit here, because a suspending call must hand back its
        // suspension marker or its final value unchanged.
        return (this.receiver as BookingConfirmationNavigator).onFavSelectedFromPickup(p1 as Continuation<*>)
    }
}
