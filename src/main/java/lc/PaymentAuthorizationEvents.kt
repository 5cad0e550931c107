/*
 * Each event is a singleton object that fixes an event name and a screen name passed to
 * AnalyticsEvent.
 */
package lc

import analytics.AnalyticsEvent

/** The payment authorisation screen's analytics events: a status poll started, an error shown. */
object PaymentRefreshEvent : AnalyticsEvent("payment_authorization_refresh", "PaymentAuthorization")

object PrebookingPaymentAuthorizationViewModel : AnalyticsEvent("payment_authorization_error", "PaymentAuthorization")

/** The delivery's date picker: retry asked. */
object ScheduleDeliveryEvent : AnalyticsEvent(name = "schedule_delivery_retry", screenName = "schedule_delivery")
