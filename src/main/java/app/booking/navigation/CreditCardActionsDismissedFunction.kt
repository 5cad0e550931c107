/*
 * Turns BookingConfirmationNavigator.onCreditCardActionsDismissed into a no-argument callback
 * built from a PlaceBookingCoordinatorImpl.
 */
package app.booking.navigation

import bookingflow.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.j_2

class CreditCardActionsDismissedFunction(coordinator: PlaceBookingCoordinatorImpl) :
    j_2(0, coordinator, BookingConfirmationNavigator::class.java, "onCreditCardActionsDismissed", "onCreditCardActionsDismissed()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        (this.receiver as BookingConfirmationNavigator).onCreditCardActionsDismissed()
        return Unit
    }
}
