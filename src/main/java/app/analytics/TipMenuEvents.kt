/*
 * Declares default tip events on the tips screen: a tip selected, a refresh, a failed update and a
 * successful update.
 */
package app.analytics

import analytics.AnalyticsEvent

internal object TipSelectedEvent : AnalyticsEvent(name = "default_tip_selected", screenName = "tips")
internal object TipRefreshRequest : AnalyticsEvent(name = "default_tip_refresh", screenName = "tips")
internal object TipUpdateRequest : AnalyticsEvent(name = "default_tip_update_failed", screenName = "tips")
internal object TipUpdatedRequest : AnalyticsEvent(name = "default_tip_updated", screenName = "tips")
