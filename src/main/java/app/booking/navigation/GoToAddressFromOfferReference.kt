/*
 * Adapts the coordinator's suspend goToAddressFromOffer, which takes an address field type and a
 * flag, to a plain three-argument function whose last argument is the coroutine continuation.
 */
package app.booking.navigation

import app.navigator.BookingConfirmationNavigator
import com.belronex.core.presentation.AddressFieldType
import io.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToAddressFromOfferReference(receiver: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(3, receiver, BookingConfirmationNavigator::class.java, "goToAddressFromOffer", "goToAddressFromOffer(Lcom/belronex/core/presentation/AddressFieldType;ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The continuation is checked first, so a wrong third argument throws ClassCastException
        // before the other two are cast.
        p3 as Continuation<Any?>
        return (receiver as BookingConfirmationNavigator).goToAddressFromOffer(
            p1 as AddressFieldType,
            p2 as Boolean,
            p3
        )
    }
}
