package app.bookingconfirmation

import app.booking.outcome.BookingOutcome
import app.paymentmethod.PaymentMethodUseCase
import app.result.DataResult
import booking.BookingHelper
import bookings.BookingRequest
import bookings.BookingsApi
import bookings.RoutePoint
import com.belronex.core.domain.model.address.DomainAddress
import com.google.gson.JsonParser
import errors.AppError
import io.BookingOffers

/** Places the booking request for the chosen offer; [fareAccepted]: sent again after the passenger took a new fare. */
interface ConfirmBookingUseCase {
    suspend operator fun invoke(fareAccepted: Boolean): BookingOutcome
}

/**
 * Sends the draft's route, the chosen vehicle, the payment card, the promo code, the notes for the driver, the custom
 * fields' values and an airport pickup's flight number (POST
 * v1/bookings). A booking
 * whose card must be authorised first gives the authorisation's secret; the server's refusals are told apart by
 * their status: 402 declined card, 409 a booking already in progress, 422 an unknown promo code.
 */
class ConfirmBookingUseCaseImpl(
    private val api: BookingsApi,
    private val offers: BookingOffers,
    private val paymentMethod: PaymentMethodUseCase,
    private val draft: () -> BookingHelper?,
    private val couponCode: () -> String?,
    private val notes: () -> String? = { null },
    private val customFields: () -> Map<String, String>? = { null },
    private val flightNumber: () -> String? = { null },
) : ConfirmBookingUseCase {
    override suspend fun invoke(fareAccepted: Boolean): BookingOutcome {
        val booking = draft() ?: return BookingOutcome.Unknown()
        val pickup = booking.pickupAddress ?: return BookingOutcome.InvalidPickup(null)
        val offer = offers.chosen ?: return BookingOutcome.FleetUnavailable(null)
        val card = (paymentMethod() as? DataResult.Success)?.value ?: return BookingOutcome.AddCardRequired
        val response = try {
            api.requestBooking(BookingRequest(pickup.toRoutePoint(), booking.destinationAddress?.toRoutePoint(), offer.id, card.id, couponCode(), notes(), customFields(), flightNumber()))
        } catch (e: Exception) {
            return BookingOutcome.ServiceUnavailable(AppError(e.message))
        }
        val placed = response.body()
        if (response.isSuccessful && placed != null) {
            val payment = placed.payment
            val secret = payment?.clientPaymentSecret
            return if (payment?.requiresPaymentAuthorization == true && secret != null) {
                BookingOutcome.AuthorizationRequired(secret, payment.paymentMethodId ?: card.id)
            } else {
                BookingOutcome.BookingConfirmed(fe.Ride(bookingId = placed.id))
            }
        }
        val error = AppError(response.errorBody()?.string()?.let { runCatching { JsonParser.parseString(it).asJsonObject.get("message")?.asString }.getOrNull() })
        return when (response.code()) {
            402 -> BookingOutcome.CardDeclined(error)
            409 -> BookingOutcome.ActiveBookingExists
            422 -> BookingOutcome.PromoCodeInvalid(error)
            else -> BookingOutcome.BookingRejected(error)
        }
    }

    private fun DomainAddress.toRoutePoint() = RoutePoint(description, coordinates?.latitude, coordinates?.longitude)
}
