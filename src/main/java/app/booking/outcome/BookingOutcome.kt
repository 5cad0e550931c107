package app.booking.outcome

import fe.Ride
import errors.AppError

/**
 * Closed set of booking results, so a `when` over it without `else` must name every case and fails
 * to compile when a case is added.
 */
sealed class BookingOutcome {
    /**
     * Idle, Pending, Completed and Cancelled carry no data and exist as single shared instances.
     */
    object Idle : BookingOutcome()
    object Pending : BookingOutcome()

    /**
     * Successful ride booking outcome
     */
    data class BookingConfirmed(val domainBooking: Ride) : BookingOutcome()

    object Completed : BookingOutcome()
    object Cancelled : BookingOutcome()

    /**
     * Card authorisation required for payment
     */
    data class AuthorizationRequired(
        val authorizationClientSecret: String,
        val paymentMethodId: String?
    ) : BookingOutcome()

    /**
     * Failed payment outcome
     */
    data class BookingPaymentRequiresActionError(
        val error: AppError,
        val booking: Ride?
    ) : BookingOutcome()

    /**
     * Failed ride booking outcome
     */
    data class Error(val error: AppError) : BookingOutcome()
    /**
     * These error cases accept a null error, so handlers must cope with a missing AppError.
     */
    data class BookingCouponValidationError(val error: AppError?) : BookingOutcome()
    data class BookingCountValidationError(val error: AppError?) : BookingOutcome()
    data class BookingDispatchError(val error: AppError?) : BookingOutcome()
    data class NoCashAllowedError(val error: AppError?) : BookingOutcome()
    data class NoDriverAvailableError(val error: AppError?) : BookingOutcome()
    data class PairingError(val error: AppError?) : BookingOutcome()
    data class TravelRulesError(val error: AppError?) : BookingOutcome()
    data class CustomFieldsError(val error: AppError?) : BookingOutcome()
    data class BookingDateValidationError(val error: AppError?) : BookingOutcome()
    /**
     * Unlike most error cases here, this one and the next three require a non-null error.
     */
    data class PaymentMethodNotAllowedError(val error: AppError) : BookingOutcome()
    data class PreAuthAmountTooLargeError(val error: AppError) : BookingOutcome()
    data class DuplicateBookingError(val error: AppError?) : BookingOutcome()
    data class DuplicateBookingNotAcknowledgedError(val error: AppError?) : BookingOutcome()
    data class PickupTimeUpdateTooSoonError(val error: AppError) : BookingOutcome()
    data class PickupTimeUpdateTooFarIntoTheFutureError(val error: AppError) : BookingOutcome()

    /**
     * A plain class, not an object or data class, so each instance is distinct: two Unknown values
     * never compare equal and have no value-based `toString`.
     */
    class Unknown : BookingOutcome()
}
