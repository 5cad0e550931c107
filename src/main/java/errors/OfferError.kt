package errors

import analytics.AnalyticsEvent

/** The delivery's offer could not be had. */
object OfferError : AnalyticsEvent(name = "delivery_offer_error", screenName = "delivery_order")
