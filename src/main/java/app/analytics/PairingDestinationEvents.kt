/*
 * Exposes the destination screen's view event as a property of a holder object.
 */
package app.analytics

import analytics.AnalyticsEvent

/** Events of the Pair & Pay destination search screen. */
object PairingDestinationEvents {
    val SCREEN_VIEWED = AnalyticsEvent(name = "pair_pay_destination_viewed", screenName = "pair_pay_destination")
}
