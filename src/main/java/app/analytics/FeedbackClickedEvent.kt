/*
 * Declares the analytics event for clicking feedback on the about screen.
 */
package app.analytics

import analytics.AnalyticsEvent

object FeedbackClickedEvent : AnalyticsEvent(name = "feedback_clicked", screenName = "about")
