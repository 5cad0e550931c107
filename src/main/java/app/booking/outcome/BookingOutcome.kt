/*
 * Models every result a ride booking request can produce as one closed set of cases, so callers
 * can switch on a single value. Data-less states such as Idle, Pending, Completed and Cancelled
 * are singleton objects. Most failure cases wrap an AppError. BookingConfirmed and
 * BookingPaymentRequiresActionError carry the Ride involved, and AuthorizationRequired carries
 * what a card authorisation step needs.
 */
package app.booking.outcome

import fe.Ride
import errors.AppError

/**
 * Being sealed, a when over this type that names every subtype needs no else branch, and adding a
 * subtype breaks such exhaustive whens until it is handled.
 */
sealed class BookingOutcome {
    /**
     * As objects, these states are single shared instances compared by identity.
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
     * The error in most of these cases is nullable, so consumers must handle null.
     * PaymentMethodNotAllowedError, PreAuthAmountTooLargeError and both PickupTimeUpdate errors
     * always require one.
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
    data class PaymentMethodNotAllowedError(val error: AppError) : BookingOutcome()
    data class PreAuthAmountTooLargeError(val error: AppError) : BookingOutcome()
    data class DuplicateBookingError(val error: AppError?) : BookingOutcome()
    data class DuplicateBookingNotAcknowledgedError(val error: AppError?) : BookingOutcome()
    data class PickupTimeUpdateTooSoonError(val error: AppError) : BookingOutcome()
    data class PickupTimeUpdateTooFarIntoTheFutureError(val error: AppError) : BookingOutcome()

    /**
     * A plain class rather than an object or data class, so no two instances are equal; match it
     * with is Unknown, not ==.
     */
    class Unknown : BookingOutcome()

    // The booking request's other outcomes, as the offer page tells them apart.
    data class PaymentError(val error: AppError?) : BookingOutcome()
    data class CardDeclined(val error: AppError?) : BookingOutcome()
    /**
     * These outcomes carry no error detail.
     */
    object NoPaymentMethod : BookingOutcome()
    object EditFareRequired : BookingOutcome()
    object AddCardRequired : BookingOutcome()
    object CardVerificationRequired : BookingOutcome()
    object ActiveBookingExists : BookingOutcome()
    data class BookingRejected(val error: AppError?) : BookingOutcome()
    data class InvalidPickup(val error: AppError?) : BookingOutcome()
    data class InvalidDestination(val error: AppError?) : BookingOutcome()
    data class FleetUnavailable(val error: AppError?) : BookingOutcome()
    /**
     * Despite its name, fare holds an AppError, not a fare amount.
     */
    data class FareChanged(val fare: AppError?) : BookingOutcome()
    data class ServiceUnavailable(val error: AppError?) : BookingOutcome()
    data class PromoCodeInvalid(val error: AppError?) : BookingOutcome()
    data class PrebookUnavailable(val error: AppError?) : BookingOutcome()
}
