package app.analytics

import analytics.AnalyticsEvent

internal object TipSavedEvent : AnalyticsEvent(name = "tip_saved", screenName = "tips")
internal object TrackPageViewLabel : AnalyticsEvent(name = "in_ride_tip_viewed", screenName = "in_ride_tip")
