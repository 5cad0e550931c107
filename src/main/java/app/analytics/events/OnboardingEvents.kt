/*
 * Declares onboarding events: terms shown and submitted on the terms screen, and email submitted
 * on the email screen.
 */
package app.analytics.events

import analytics.AnalyticsEvent

object TermsShownEvent : AnalyticsEvent(name = "terms_shown", screenName = "onboarding_terms")

object TermsSubmittedEvent : AnalyticsEvent(name = "terms_submitted", screenName = "onboarding_terms")

object EmailSubmittedEvent : AnalyticsEvent(name = "email_submitted", screenName = "onboarding_email")
