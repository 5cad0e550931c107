/*
 * Declares the analytics event for viewing the about screen.
 */
package app.analytics

import analytics.AnalyticsEvent

object AboutViewedEvent : AnalyticsEvent(name = "about_viewed", screenName = "about")
