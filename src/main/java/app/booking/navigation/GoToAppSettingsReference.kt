/*
 * Wraps a PlaceBookingCoordinatorImpl as a no-argument callback that calls goToAppSettings through
 * the BookingConfirmationNavigator interface and returns Unit.
 */
package app.booking.navigation

import app.navigator.BookingConfirmationNavigator
import io.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToAppSettingsReference(receiver: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(0, receiver, BookingConfirmationNavigator::class.java, "goToAppSettings", "goToAppSettings()V", 0), Function0<Any?> {
    override fun invoke(): Any? {
        (receiver as BookingConfirmationNavigator).goToAppSettings()
        return kotlin.Unit
    }
}
