/*
 * Declares history events: item selected and refresh on the upcoming list, refresh of active
 * bookings, and item selected and refresh on the history screen.
 */
package app.analytics

import analytics.AnalyticsEvent

internal object ItemSelectedEvent : AnalyticsEvent(name = "upcoming_item_selected", screenName = "history_upcoming")
internal object RefreshEvent : AnalyticsEvent(name = "upcoming_refreshed", screenName = "history_upcoming")
internal object ActiveBookingsRefreshedEvent : AnalyticsEvent(name = "active_bookings_refreshed", screenName = "history_active")
internal object HistoryItemSelectedEvent : AnalyticsEvent(name = "history_item_selected", screenName = "history")
internal object HistoryRefreshedEvent : AnalyticsEvent(name = "history_refreshed", screenName = "history")
