/*
 * Analytics singletons for onboarding's payment-method step, all sharing the screen name
 * onboarding_payment_method.
 */
package events

import analytics.AnalyticsEvent

/** Onboarding's payment-method step: shown, and what the user chose there. */
object PaymentMethodStepEvent : AnalyticsEvent(name = "payment_method_step_shown", screenName = "onboarding_payment_method")
/**
 * The four choice events differ only in event name; a new choice needs its own object with the
 * same screen name.
 */
object CardSelectedEvent : AnalyticsEvent(name = "card_selected", screenName = "onboarding_payment_method")
object AlternativeMethodSelectedEvent : AnalyticsEvent(name = "alternative_method_selected", screenName = "onboarding_payment_method")
object AddCardSelectedEvent : AnalyticsEvent(name = "add_card_selected", screenName = "onboarding_payment_method")
object SkipSelectedEvent : AnalyticsEvent(name = "skip_selected", screenName = "onboarding_payment_method")
