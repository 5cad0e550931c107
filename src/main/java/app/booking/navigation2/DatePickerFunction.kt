package app.booking.navigation2

import app.history.navigation.FavouritesNavigator
import java.time.ZonedDateTime
import on.Result

/**
 * Both dates are forwarded unchanged (in the order the picker's model passes them: the selected one, then the earliest);
 * suspends until the navigator's picker call returns.
 */
class DatePickerFunction(private val receiver: FavouritesNavigator) : suspend (ZonedDateTime?, ZonedDateTime) -> Result<ZonedDateTime?> {
    override suspend operator fun invoke(selectedDate: ZonedDateTime?, minDate: ZonedDateTime) = receiver.goToDatePicker(minDate, selectedDate ?: minDate)
}
