package app.booking.navigation2

import app.history.navigation.FavouritesNavigator
import java.time.ZonedDateTime

/**
 * Both dates are forwarded unchanged; suspends until the navigator's picker call returns.
 */
class DatePickerFunction(private val receiver: FavouritesNavigator) {
    suspend operator fun invoke(minDate: ZonedDateTime, selectedDate: ZonedDateTime) = receiver.goToDatePicker(minDate, selectedDate)
}
