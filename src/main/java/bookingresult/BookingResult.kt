/*
 * Outcomes of a booking request, one subtype per case. The error-carrying cases each hold an
 * optional AppError.
 */
package bookingresult

import errors.AppError

/** What requesting the paired ride's booking came to. */
sealed class BookingResult {
    object BookingConfirmed : BookingResult()
    /** The card [paymentMethodId] must be authorised with the authorisation's [authorizationClientSecret]. */
    data class AuthorizationRequired(val paymentMethodId: String?, val authorizationClientSecret: String?) : BookingResult()
    object Cancelled : BookingResult()
    /** No payment method is chosen yet. */
    object Idle : BookingResult()
    /**
     * Cash refusals and travel-rule errors are kept apart from the general Failed case, so each
     * can be handled on its own.
     */
    data class NoCashAllowedError(val error: AppError?) : BookingResult()
    data class TravelRulesError(val error: AppError?) : BookingResult()
    /** The chosen card was refused. */
    object Unknown : BookingResult()
    data class Failed(val error: AppError?) : BookingResult()
}
