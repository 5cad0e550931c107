/*
 * The library type is written fully qualified because this object, named AnalyticsEvent, takes
 * that simple name inside its own body.
 */
package app.analytics

/** Events of the Pair & Pay driver search and offer. */
object AnalyticsEvent {
    val PAIRING_SELECTED = analytics.AnalyticsEvent(name = "pairing_taxi_selected", screenName = "pair_pay_search")
    val PAIRING_DISMISS_CONFIRMED = analytics.AnalyticsEvent(name = "pairing_dismiss_confirmed", screenName = "pair_pay_offer")
}
