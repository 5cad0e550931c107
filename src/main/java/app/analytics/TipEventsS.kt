/*
 * Declares tip events: a tip saved on tips, the in-ride tip screen viewed, and the success or
 * failure of saving a custom tip.
 */
package app.analytics

import analytics.AnalyticsEvent

internal object TipSavedEvent : AnalyticsEvent(name = "tip_saved", screenName = "tips")
internal object TrackPageViewLabel : AnalyticsEvent(name = "in_ride_tip_viewed", screenName = "in_ride_tip")
internal object TipSavedFailedEvent : AnalyticsEvent(name = "tip_saved_failed", screenName = "custom_tip")
internal object TipSavedSuccessEvent : AnalyticsEvent(name = "tip_saved_success", screenName = "custom_tip")
