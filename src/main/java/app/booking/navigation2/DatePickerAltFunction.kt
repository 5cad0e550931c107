package app.booking.navigation2

import java.time.ZonedDateTime
import navigators.AccountNavigator

/**
 * Same picker call as the favourites variant, routed through the account navigator.
 */
class DatePickerAltFunction(private val receiver: AccountNavigator) {
    suspend operator fun invoke(minDate: ZonedDateTime, selectedDate: ZonedDateTime) = receiver.goToDatePicker(minDate, selectedDate)
}
