/*
 * Builds a calendar event from the current ride and passes it to addToCalendarUseCase. The event
 * has a title naming the destination, a description naming origin and destination, the pickup time
 * and the origin. It then reports success or failure back to the view model.
 */
package prebooking

import com.belronex.unitedtaxis.R
import ge.CalendarEvent
import strings.StringResolver.getFormattedString
import on.Result

class RequestAddToCalendarReference(private val viewModelReceiver: PreBookingViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModelReceiver) {
            onAddToCalendarRequested()
            // A missing ride or missing description becomes an empty string in the text, while
            // startTime and address stay null.
            val title = "${getFormattedString(this, R.string.add_calendar_title, ride?.destination?.description.orEmpty())}"
            val description = "${getFormattedString(this, R.string.add_calendar_description, ride?.origin?.description.orEmpty(), ride?.destination?.description.orEmpty())}"
            val result = addToCalendarUseCase(CalendarEvent(title = title,
                    description = description,
                    startTime = ride?.pickupTime,
                    address = ride?.origin))
            // Any other result is ignored, so neither callback runs.
            when (result) {
                is Result.Success -> onAddToCalendarSuccess()
                is Result.Failure -> onAddToCalendarFailure()
                else -> {}
            }
        }
    }
}
