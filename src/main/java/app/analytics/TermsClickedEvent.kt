/*
 * Declares the analytics event for clicking terms on the about screen.
 */
package app.analytics

import analytics.AnalyticsEvent

object TermsClickedEvent : AnalyticsEvent(name = "terms_clicked", screenName = "about")
