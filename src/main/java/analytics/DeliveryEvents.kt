/*
 * Fixes the delivery flow's analytics events as singletons, each with its own event name and
 * screen. The order-screen events cover a form refresh and a booking's success or failure,
 * immediate or scheduled; the last two record a payment authorisation on the authorisation screen.
 */
package analytics

object DeliveryFormRefreshed : AnalyticsEvent(name = "delivery_form_refreshed", screenName = "delivery_order")
object DeliveryBooked : AnalyticsEvent(name = "delivery_booked", screenName = "delivery_order")
object DeliveryFailed : AnalyticsEvent(name = "delivery_failed", screenName = "delivery_order")
object ScheduledDeliveryBooked : AnalyticsEvent(name = "scheduled_delivery_booked", screenName = "delivery_order")
object ScheduledDeliveryFailed : AnalyticsEvent(name = "scheduled_delivery_failed", screenName = "delivery_order")
object BookingAuthorizedEvent : AnalyticsEvent(name = "delivery_payment_authorized", screenName = "delivery_payment_authorization")
object ScheduledBookingAuthorizedEvent : AnalyticsEvent(name = "scheduled_delivery_payment_authorized", screenName = "delivery_payment_authorization")
