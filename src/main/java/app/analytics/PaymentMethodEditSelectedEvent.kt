/*
 * Declares a singleton analytics event named payment_method_edit_selected for the payment_methods
 * screen.
 */
package app.analytics

import analytics.AnalyticsEvent

internal object PaymentMethodEditSelectedEvent :
    AnalyticsEvent(name = "payment_method_edit_selected", screenName = "payment_methods")
