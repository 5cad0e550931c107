/*
 * Binds the booking navigator's time picker as a suspend callback taking one zoned date-time.
 */
package app.booking.navigation2

import java.time.ZonedDateTime
import navigators.BookingNavigator

fun TimePickerNavFunction(navigator: BookingNavigator): suspend (ZonedDateTime) -> Unit = navigator::goToTimePicker
