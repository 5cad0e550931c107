/*
 * Wraps each card details event in its own object as an event property, so callers read
 * CardSubmitAnalytics.event rather than passing the object itself.
 */
package app.analytics

import analytics.AnalyticsEvent

/** The card form's events: the card submitted, saved, the form retried. */
object CardSubmitAnalytics {
    val event = AnalyticsEvent(name = "card_submit_selected", screenName = "card_details")
}

object CardSavedAnalytics {
    val event = AnalyticsEvent(name = "card_saved", screenName = "card_details")
}

object CardRetryAnalytics {
    val event = AnalyticsEvent(name = "card_retry_selected", screenName = "card_details")
}
