/*
 * Talks to the Pair & Pay server through one ApiClient and answers for many interfaces over the
 * same state. startPairing stores the pairing id that every later call (code, ride, destination,
 * fare, booking, finalize) puts in its path; until then an empty id is sent. execute stores the
 * chosen card, startPairing clears it, and getCard and authenticate read it. HTTP failures are
 * told apart by status code via status, and other failures carry the thrown error's message via
 * error.
 */
package app.pairing

import app.addresssearch.AddressSaver
import app.validation.PairingValidationResult
import app.validation.ResendPairingCodeResult
import app.verification.PairingValidator
import booking.AuthenticationUseCase
import bookingresult.BookingResult
import bookings.CurrentBookingRepository
import bookings.CurrentBookingResult
import bookings.PairedRide
import cards.CardRepository
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.DomainCard
import common.ApiClient
import common.ApiResult
import errors.AppError
import geo.GeoCoordinates
import googlepay.PairingCodeValidator
import offer.FareOffer
import offer.FareType
import offers.PaymentProcessor
import outcome.Outcome
import outcome.Result
import pairing.DomainPairing
import pairing.PairingFlowRepository
import payment.PaymentMethod
import retrofit2.HttpException
import selection.RequestBookingUseCase
import java.io.InterruptedIOException
import java.io.IOException
import on.Result as Result2

/**
 * The Pair & Pay flow on the server: the taxis found by plate or driver, the pairing started with one of them and
 * its code, the paired ride, its destination and fare, and its booking with the chosen card. One per app: it keeps
 * the pairing in progress and the payment method chosen for it.
 */
class PairingFlow(private val client: ApiClient<PairingService>, private val cards: suspend () -> List<PaymentMethod>?) :
    DriverSearchRepository, PairingRepository, PairingValidator, PairingFlowRepository, CurrentBookingRepository,
    CardRepository, PaymentProcessor, RequestBookingUseCase, AuthenticationUseCase, PairingCodeValidator, AddressSaver {

    /** The pairing in progress (started with a taxi), null before. */
    var pairingId: String? = null
        /**
         * Only startPairing writes it.
         */
        private set
    private var paymentMethod: PaymentMethod? = null

    /**
     * Gives the HTTP status only when the error is an HttpException; success and other errors give
     * null, which matches no code.
     */
    private fun status(result: ApiResult<*>) = ((result as? ApiResult.Error)?.error as? HttpException)?.code()

    private fun error(result: ApiResult<*>) = AppError((result as? ApiResult.Error)?.error?.message)

    override suspend fun search(query: String): List<DomainPairingInfo> =
        (client.execute { client.service.searchDrivers(query) } as? ApiResult.Success)?.data.orEmpty().map {
            DomainPairingInfo(it.id, it.name, it.vehicle, null, it.plate, it.registration)
        }

    /** Starts pairing with the taxi [driverId] (the server sends its code); the pairing's id, or null. */
    suspend fun startPairing(driverId: String): String? =
        (client.execute { client.service.startPairing(PairingStart(driverId)) } as? ApiResult.Success)?.data?.id?.also {
            pairingId = it
            // A new pairing drops the old card choice, so getCard falls back to the account's
            // first card and authenticate answers Idle until execute runs again.
            paymentMethod = null
        }

    override suspend fun resend(pairingId: String?): ResendPairingCodeResult {
        val result = client.execute { client.service.resendCode(pairingId.orEmpty()) }
        return when {
            result is ApiResult.Success -> ResendPairingCodeResult.Sent
            // 429 maps to Blocked, and 404 or 410 to Expired; network errors and other codes give
            // Failed.
            status(result) == 429 -> ResendPairingCodeResult.Blocked
            status(result) == 410 || status(result) == 404 -> ResendPairingCodeResult.Expired
            else -> ResendPairingCodeResult.Failed
        }
    }

    override suspend fun validate(code: String?, rideCode: String?): PairingValidationResult {
        // rideCode fills the path and code the body.
        val result = client.execute { client.service.validateCode(rideCode.orEmpty(), PairingCode(code)) }
        return when {
            result is ApiResult.Success -> PairingValidationResult.Success
            status(result) == 422 -> PairingValidationResult.Rejected
            (result as ApiResult.Error).error is InterruptedIOException -> PairingValidationResult.Timeout
            result.error is IOException -> PairingValidationResult.Network
            else -> PairingValidationResult.Unknown
        }
    }

    /**
     * Coordinates are built only when both parts are present; with one missing, the address keeps
     * its description and gets null coordinates.
     */
    private fun PairingPoint.toAddress() = DomainAddress(description = description,
        coordinates = if (latitude != null && longitude != null) GeoCoordinates(latitude, longitude) else null)

    override suspend fun getPairingInfo(): Result2<DomainPairing> =
        when (val result = client.execute { client.service.getPairing(pairingId.orEmpty()) }) {
            is ApiResult.Success -> Result2.Success(DomainPairing(result.data?.pickup?.toAddress(), result.data?.destination?.toAddress()))
            is ApiResult.Error -> Result2.Failure(error(result))
        }

    override suspend fun getCurrentBooking(): CurrentBookingResult {
        val result = client.execute { client.service.getPairing(pairingId.orEmpty()) }
        return when {
            // A success with no body counts as NoRide, like a 404; other failures give Failure.
            result is ApiResult.Success -> result.data?.let { CurrentBookingResult.Ride(PairedRide(it.id, it.driver, it.vehicle)) }
                ?: CurrentBookingResult.NoRide
            status(result) == 404 -> CurrentBookingResult.NoRide
            else -> CurrentBookingResult.Failure
        }
    }

    /** The paired ride goes to [address]. */
    override suspend fun save(address: DomainAddress?) {
        // The reply is ignored; a null address sends a point with every field null.
        client.execute { client.service.setDestination(pairingId.orEmpty(),
            PairingPoint(address?.description, address?.coordinates?.latitude, address?.coordinates?.longitude)) }
    }

    override suspend fun process(): Outcome<FareOffer> =
        when (val result = client.execute { client.service.getFare(pairingId.orEmpty()) }) {
            is ApiResult.Success -> result.data?.let { fare ->
                val type = when (fare.type) { "FIXED" -> FareType.Fixed; "RANGE" -> FareType.Range; else -> FareType.Estimated }
                Outcome.Success(FareOffer(type, fare.amount, fare.currency.orEmpty()))
            } ?: Outcome.Failure(AppError("No fare"))
            is ApiResult.Error -> Outcome.Failure(error(result))
        }

    /** The payment method chosen for the ride, else the account's first card. */
    override suspend fun getCard(): Outcome<PaymentMethod> =
        (paymentMethod ?: cards()?.firstOrNull())?.let { Outcome.Success(it) } ?: Outcome.Failure(AppError("No payment method"))

    /** Chooses [method] (a card of the account) for the ride. */
    override suspend fun execute(method: PaymentMethod): Result =
        if (method is DomainCard) Result.SignedOut.also { paymentMethod = method } else Result.Failure(AppError("Only cards are taken"))

    override suspend fun validate(paymentMethodId: String): Outcome<PaymentMethod> =
        cards()?.firstOrNull { it.id == paymentMethodId }?.let { Outcome.Success(it) } ?: Outcome.Failure(AppError("No such payment method"))

    /** Books the paired ride with the chosen card, whose payment the server then waits to see authorised. */
    override suspend fun authenticate(googlePay: Boolean): BookingResult {
        // With no chosen card, no request is sent; getCard's fallback to the first card does not
        // apply here.
        val card = paymentMethod ?: return BookingResult.Idle
        val result = client.execute { client.service.requestBooking(pairingId.orEmpty(), PairingPayment(card.id)) }
        return when {
            // Hands on the payment method id and client secret from the reply for the
            // authorisation step.
            result is ApiResult.Success -> BookingResult.AuthorizationRequired(result.data?.paymentMethodId, result.data?.clientSecret)
            // A 404 gives Unknown; any other failure carries the error's message.
            status(result) == 404 -> BookingResult.Unknown
            else -> BookingResult.Failed(error(result))
        }
    }

    /** Closes the pairing once its booking's payment is authorised; true when the server took it. */
    suspend fun finalizePairing(): Boolean = client.execute { client.service.finalizePairing(pairingId.orEmpty()) } is ApiResult.Success
}
