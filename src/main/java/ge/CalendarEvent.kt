/*
 * Turns a CalendarEvent into a prefilled insert intent and starts the calendar app's insert screen
 * from the application context, reporting as a Result whether any app accepted it; the event is
 * only handed over, so whether it is saved is up to the user in that app.
 */
package ge

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.CalendarContract
import errors.AppError
import fe.RideAddress
import on.Result
import java.time.ZonedDateTime

/** An event for the passenger's calendar: a prebooked ride. */
data class CalendarEvent(val title: String, val description: String, val startTime: ZonedDateTime?, val address: RideAddress?)

/** Hands the calendar app an event to add (its insert screen, filled in); Failure when no calendar app takes it. */
class CalendarIntent(private val application: Application) : (CalendarEvent) -> Result<Unit> {
    override fun invoke(event: CalendarEvent): Result<Unit> {
        // ACTION_INSERT on the events URI asks for the editor; the new-task flag is required
        // because an Application context, not an activity, starts it.
        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, event.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, event.address?.description)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The begin time goes in as epoch milliseconds and is left out entirely when the start
        // time is unknown.
        event.startTime?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.toInstant().toEpochMilli()) }
        return try {
            application.startActivity(intent)
            Result.Success(Unit)
        } catch (e: ActivityNotFoundException) {
            // The Failure carries the exception's message, which can be null.
            Result.Failure(AppError(e.message))
        }
    }
}
