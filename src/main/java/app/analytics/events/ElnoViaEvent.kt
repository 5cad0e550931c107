/*
 * Holds the ride-ended event for the ride tracking screen as a property.
 */
package app.analytics.events

import analytics.AnalyticsEvent

object ElnoViaEvent {
    val RIDE_ENDED = AnalyticsEvent(name = "ride_ended", screenName = "ride_tracking")
}
