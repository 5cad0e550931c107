/*
 * Suspends on the account navigator's time picker with the given, possibly null, minimum and
 * returns its Result.
 */
package app.booking.navigation2

import java.time.ZonedDateTime
import on.Result
import navigators.AccountNavigator

class TimePickerAltFunction(private val receiver: AccountNavigator) : suspend (ZonedDateTime?) -> Result<ZonedDateTime?> {
    override suspend operator fun invoke(minDate: ZonedDateTime?) = receiver.goToTimePicker(minDate)
}
