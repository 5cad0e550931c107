/*
 * Declares a singleton analytics event named custom_tip_viewed for the custom_tip screen.
 */
package app.analytics

import analytics.AnalyticsEvent

internal object CustomTipViewedEvent : AnalyticsEvent(name = "custom_tip_viewed", screenName = "custom_tip")
