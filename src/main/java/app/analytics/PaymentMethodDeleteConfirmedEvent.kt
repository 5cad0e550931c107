/*
 * Declares the confirmed payment method deletion event for the payment_methods screen.
 */
package app.analytics

import analytics.AnalyticsEvent

internal object PaymentMethodDeleteConfirmedEvent :
    AnalyticsEvent(name = "payment_method_delete_confirmed", screenName = "payment_methods")
