/*
 * Binds the booking navigator's date picker as a suspend callback taking two zoned date-times.
 */
package app.booking.navigation2

import java.time.ZonedDateTime
import navigators.BookingNavigator

fun DatePickerNavFunction(navigator: BookingNavigator): suspend (ZonedDateTime, ZonedDateTime) -> Unit =
    navigator::goToDatePicker
