package lc

import analytics.AnalyticsEvent

/** The payment authorisation screen's analytics events: a status poll started, an error shown. */
object PaymentRefreshEvent : AnalyticsEvent("payment_authorization_refresh", "PaymentAuthorization")

object PrebookingPaymentAuthorizationViewModel : AnalyticsEvent("payment_authorization_error", "PaymentAuthorization")
