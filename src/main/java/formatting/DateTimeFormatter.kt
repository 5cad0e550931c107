/*
 * Renders a ZonedDateTime as localized text with a medium date and a short time, in the zone the
 * value carries; format and the invoke operator give the same text.
 */
package formatting

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter as JavaDateTimeFormatter
import java.time.format.FormatStyle

/** Writes a pickup or arrival time as a medium date and short time in the device's locale. */
class DateTimeFormatter {
    operator fun invoke(time: ZonedDateTime): String =
        time.format(JavaDateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT))

    fun format(time: ZonedDateTime): String = invoke(time)
}
