package tracking

import analytics.AnalyticsEvent
import logging.Logger

/** Records analytics events in the log, by screen and name. */
class EventTrackerImpl : EventTracker {
    override suspend fun track(event: AnalyticsEvent) {
        Logger.debug("EventTracker", "${event.screenName}: ${event.name}")
    }
}
