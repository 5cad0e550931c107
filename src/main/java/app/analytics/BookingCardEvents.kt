/*
 * Declares singleton events for the booking's payment methods screen, all under
 * booking_payment_methods. The primary action is adding a card, the secondary one is choosing a
 * method, and the others cover editing and deleting.
 */
package app.analytics

import analytics.AnalyticsEvent

/** The booking's card list and the card actions opened from it. */
internal object EditDialogEvent : AnalyticsEvent(name = "payment_method_edit_selected", screenName = "booking_payment_methods")
internal object DeleteDialogEvent : AnalyticsEvent(name = "payment_method_delete", screenName = "booking_payment_methods")
internal object DeleteConfirmationEvent : AnalyticsEvent(name = "payment_method_delete_confirmed", screenName = "booking_payment_methods")
internal object PrimaryActionEvent : AnalyticsEvent(name = "add_card_selected", screenName = "booking_payment_methods")
internal object SecondaryActionEvent : AnalyticsEvent(name = "payment_method_selected", screenName = "booking_payment_methods")
