/*
 * Declares the analytics event for clicking the privacy policy on the about screen.
 */
package app.analytics

import analytics.AnalyticsEvent

object PrivacyPolicyClickedEvent : AnalyticsEvent(name = "privacy_policy_clicked", screenName = "about")
