package app.analytics

import analytics.AnalyticsEvent

/** The promo code list failed to load. */
object ErrorEvent : AnalyticsEvent("promo_codes_error", "promo_codes")

/** Applying a promo code was requested. */
object LoadingFinished : AnalyticsEvent("promo_code_apply", "promo_codes")

/** Applying a promo code failed. */
object LoadingStarted : AnalyticsEvent("promo_code_apply_failed", "promo_codes")

/** A promo code was applied. */
object ViewTransition : AnalyticsEvent("promo_code_applied", "promo_codes")
