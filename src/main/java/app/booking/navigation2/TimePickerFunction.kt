/*
 * Suspends on the favourites navigator's time picker, passing minDate even when it is null, and
 * returns the Result it yields.
 */
package app.booking.navigation2

import app.history.navigation.FavouritesNavigator
import java.time.ZonedDateTime
import on.Result

class TimePickerFunction(private val receiver: FavouritesNavigator) : suspend (ZonedDateTime?) -> Result<ZonedDateTime?> {
    override suspend operator fun invoke(minDate: ZonedDateTime?) = receiver.goToTimePicker(minDate)
}
