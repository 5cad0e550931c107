/*
 * Declares the event for selecting deletion of a payment method on payment_methods.
 */
package app.analytics

import analytics.AnalyticsEvent

internal object PaymentMethodDeleteEvent :
    AnalyticsEvent(name = "payment_method_delete", screenName = "payment_methods")
