/*
 * Suspends on the account navigator's date picker, passing (minDate, selectedDate) in that order,
 * and passing minDate twice when selectedDate is null.
 */
package app.booking.navigation2

import java.time.ZonedDateTime
import on.Result
import navigators.AccountNavigator

class DatePickerAltFunction(private val receiver: AccountNavigator) : suspend (ZonedDateTime?, ZonedDateTime) -> Result<ZonedDateTime?> {
    override suspend operator fun invoke(selectedDate: ZonedDateTime?, minDate: ZonedDateTime) = receiver.goToDatePicker(minDate, selectedDate ?: minDate)
}
