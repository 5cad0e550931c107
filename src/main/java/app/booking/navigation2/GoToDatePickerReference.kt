/*
 * Suspend callback that forwards two ZonedDateTime values to the coordinator's date picker
 * navigation, so it must be called from a coroutine.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl
import java.time.ZonedDateTime

/** Callable reference to PlaceBookingCoordinatorImpl.goToDatePicker(). */
class GoToDatePickerReference(private val receiver: PlaceBookingCoordinatorImpl) : suspend (ZonedDateTime, ZonedDateTime) -> Unit {
    /**
     * Argument order matters here: the current value comes first and the default second, and both
     * are passed unchanged.
     */
    override suspend fun invoke(currentZoneDateTime: ZonedDateTime, defaultZoneDateTime: ZonedDateTime): Unit = receiver.goToDatePicker(currentZoneDateTime, defaultZoneDateTime)
}
