/*
 * A fixed analytics event named pairing_code_submitted, tied to the pairing_code screen.
 */
package pairingevents

import analytics.AnalyticsEvent

object PairingCodeSubmittedEvent : AnalyticsEvent(name = "pairing_code_submitted", screenName = "pairing_code")
