/*
 * Formats only the date part, in the value's own zone, with a formatter built per call in the
 * default locale.
 */
package dates

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Formats a date in the device locale's medium style (e.g. "14 Dec 2026"). */
class DateFormatter {
    fun format(dateTime: ZonedDateTime): String =
        dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
}
