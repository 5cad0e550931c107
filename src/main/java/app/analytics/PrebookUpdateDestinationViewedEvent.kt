/*
 * Declares a singleton analytics event named prebook_update_destination_viewed, reported against
 * the booking_history_details screen.
 */
package app.analytics

import analytics.AnalyticsEvent

internal object PrebookUpdateDestinationViewedEvent :
    AnalyticsEvent(name = "prebook_update_destination_viewed", screenName = "booking_history_details")
