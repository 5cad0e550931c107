/*
 * Two offer-screen analytics events: one for a failed request, one for a failed load.
 */
package events

import analytics.AnalyticsEvent

// The offer page's analytics events of a chosen offer's request.

object OfferRequestFailed : AnalyticsEvent("offer_request_failed", "offer")
object OfferLoadFailed : AnalyticsEvent("offer_load_failed", "offer")
