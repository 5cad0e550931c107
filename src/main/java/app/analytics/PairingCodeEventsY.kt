/*
 * Declares the pairing_code screen's events as singletons: the code accepted or rejected, the code
 * resent or its resend failed, and retry tapped.
 */
package app.analytics

import analytics.AnalyticsEvent

object PairingCodeAccepted : AnalyticsEvent(name = "pairing_code_accepted", screenName = "pairing_code")
object PairingCodeRejected : AnalyticsEvent(name = "pairing_code_rejected", screenName = "pairing_code")
object PairingCodeResent : AnalyticsEvent(name = "pairing_code_resent", screenName = "pairing_code")
object PairingCodeResendFailed : AnalyticsEvent(name = "pairing_code_resend_failed", screenName = "pairing_code")
object PairingRetryTapped : AnalyticsEvent(name = "pairing_retry_tapped", screenName = "pairing_code")
