/*
 * Suspend (ZonedDateTime) -> Unit callback for the booking coordinator's time picker, making the
 * same call as GoToTimePickerReference with the default time unchanged.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl
import java.time.ZonedDateTime

/** Callable reference to PlaceBookingCoordinatorImpl.goToTimePicker(). */
class GoToTimePickerAltReference(private val receiver: PlaceBookingCoordinatorImpl) : suspend (ZonedDateTime) -> Unit {
    override suspend fun invoke(defaultZoneDateTime: ZonedDateTime): Unit = receiver.goToTimePicker(defaultZoneDateTime)
}
