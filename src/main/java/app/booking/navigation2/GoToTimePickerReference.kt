/*
 * Adapts goToTimePicker into a suspend callback taking only a default ZonedDateTime, unlike the
 * date picker reference, which also takes the current value.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl
import java.time.ZonedDateTime

/** Callable reference to PlaceBookingCoordinatorImpl.goToTimePicker(). */
class GoToTimePickerReference(private val receiver: PlaceBookingCoordinatorImpl) : suspend (ZonedDateTime) -> Unit {
    override suspend fun invoke(defaultZoneDateTime: ZonedDateTime): Unit = receiver.goToTimePicker(defaultZoneDateTime)
}
