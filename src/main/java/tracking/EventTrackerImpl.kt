/*
 * Writes each event to the info log as screen name, colon, event name.
 */
package tracking

import analytics.AnalyticsEvent
import android.util.Log

/** Records each analytics event in the log. */
class EventTrackerImpl : EventTracker {
    override suspend fun track(event: AnalyticsEvent) {
        Log.i("Analytics", "${event.screenName}: ${event.name}")
    }
}
