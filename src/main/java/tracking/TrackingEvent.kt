/*
 * Holds the offer screen's events as values built once with the object, all sharing one screen
 * name. PREBOOK_DATE_TIME instead points at an event object from the analytics package rather than
 * building a new one.
 */
package tracking

import analytics.AnalyticsEvent

/** Events of the Pair & Pay offer screen. */
object TrackingEvent {
    val Refresh = AnalyticsEvent("pair_pay_offer_refreshed", "pair_pay_offer")
    val CancelDismiss = AnalyticsEvent("pair_pay_offer_dismiss_cancelled", "pair_pay_offer")
    val ConfirmDismissShown = AnalyticsEvent("pair_pay_offer_dismiss_shown", "pair_pay_offer")
    val RequestBooking = AnalyticsEvent("pair_pay_offer_booked", "pair_pay_offer")
    val BookingRequestError = AnalyticsEvent("pair_pay_offer_booking_failed", "pair_pay_offer")

    /** The book-later sheet's date and time picker shown (again). */
    val PREBOOK_DATE_TIME = analytics.PreBookDateTimeRetryEvent
}
