/*
 * Forwards to the same goToLocationSettings method, owner and signature as
 * GoToLocationSettingsReference. The continuation goes in and the navigator's result, possibly the
 * suspension marker, comes back unchanged.
 */
package app.booking.navigation

import app.navigator.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToLocationSettingsRelayReference(receiver: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(1, receiver, BookingConfirmationNavigator::class.java, "goToLocationSettings", "goToLocationSettings(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return (receiver as BookingConfirmationNavigator).goToLocationSettings(p1 as Continuation<Any?>)
    }
}
