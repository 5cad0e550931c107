/*
 * Declares the wallet's events on payment_methods as internal singletons: start, resume, adding a
 * card, and selecting a payment method.
 */
package app.analytics.wallet

import analytics.AnalyticsEvent

internal object WalletStartEvent : AnalyticsEvent(name = "wallet_start", screenName = "payment_methods")

internal object WalletResumeEvent : AnalyticsEvent(name = "wallet_resume", screenName = "payment_methods")

internal object WalletPrimaryActionEvent : AnalyticsEvent(name = "wallet_add_card", screenName = "payment_methods")

internal object WalletSecondaryActionEvent : AnalyticsEvent(name = "wallet_payment_method_selected", screenName = "payment_methods")
