/*
 * Keeps one delivery order's state in memory and serves it to several screens through the use-case
 * interfaces it implements. Addresses and time are set directly or through execute. invoke posts
 * them to the offer path, caches a successful offer for getFareEstimate, and maps an HTTP 422 to
 * ErrorWithAction. requestBooking posts the order with the chosen card and stores the returned
 * booking id, which DeliveryBookingFetcher then uses to load the booking from history. So the
 * offer must be fetched before the fare is read, and an order must be placed before its booking
 * can be fetched.
 */
package app.delivery

import addresses.DeliveryAddresses
import addresses.PaymentCardUseCase
import app.booking.FareType
import app.booking.outcome.BookingOutcome
import bookingdata.BookingFetcher
import bookings.BookingRequestUseCase
import bookingstore.ErrorReporter
import ride.Ride
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.payment.DomainCard
import common.ApiClient
import common.ApiResult
import coupons.CouponUseCase
import customer.CustomerNameUseCase
import errors.AppError
import fare.FareEstimate
import fares.PaymentProcessor
import name.validation.PaymentValidator
import offer.OfferResult
import on.DataResult
import qi.HistoryRepository
import payment.PaymentMethod
import payments.PaymentUseCase
import result.DomainResult
import result.Validation
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import scheduling.DeliveryUseCase
import trips.TripUseCase
import java.time.YearMonth
import java.time.ZonedDateTime
import on.Result as Result2

/** The delivery's server paths (chosen here, as the code names none). */
interface DeliveryService {
    /**
     * Both calls send the same request shape; only order fills in the reference, name and card.
     */
    @POST("v1/deliveries/offer")
    suspend fun fetchOffer(@Body request: DeliveryRequest): Response<DeliveryOffer>

    @POST("v1/deliveries")
    suspend fun order(@Body request: DeliveryRequest): Response<DeliveryOrder>
}

/**
 * Coordinates are nullable, so an address without coordinates is sent with a null latitude and
 * longitude.
 */
data class DeliveryPoint(val description: String?, val latitude: Double?, val longitude: Double?)

data class DeliveryRequest(val pickup: DeliveryPoint?, val destination: DeliveryPoint?, val scheduledTime: String?,
    val orderId: String? = null, val name: String? = null, val paymentMethodId: String? = null)

/**
 * getFareEstimate reads type "ESTIMATED" as an estimated fare and any other type, null included,
 * as fixed.
 */
data class DeliveryOffer(val type: String?, val currency: String?, val amount: Double)

/**
 * requestBooking needs clientSecret to report that authorisation is required; without it the order
 * counts as Unknown.
 */
data class DeliveryOrder(val bookingId: String?, val paymentMethodId: String?, val clientSecret: String?)

/**
 * The delivery order being filled in: its pickup and delivery addresses, its time (null: as soon as possible), the
 * offer the server made for them, the card chosen, and the order itself. One per app, shared by the order page, its
 * address searches and its date picker.
 */
class DeliveryFlow(
    private val client: ApiClient<DeliveryService>,
    private val cards: suspend () -> List<PaymentMethod>?,
    private val chosenCardId: () -> String?,
    private val customerName: suspend () -> String?,
) : DeliveryUseCase, PaymentCardUseCase, CustomerNameUseCase, PaymentProcessor, PaymentUseCase, PaymentValidator,
    BookingRequestUseCase, CouponUseCase, ErrorReporter {

    var pickup: DomainAddress? = null
    var destination: DomainAddress? = null
    /**
     * Null means as soon as possible. The time is sent as an offset date-time string, so the zone
     * id is dropped.
     */
    var scheduledTime: ZonedDateTime? = null
    /** The order's reference and the name it goes under, as typed on the order page. */
    var orderId: () -> String? = { null }
    var name: () -> String? = { null }
    /**
     * Only a successful invoke sets this, and nothing here clears it, so an earlier offer still
     * backs getFareEstimate after a later fetch fails.
     */
    private var offer: DeliveryOffer? = null
    /** The booking of the order placed last (its payment authorisation follows it). */
    var bookingId: String? = null
        private set

    /**
     * A null address gives a null point, not a point holding nulls.
     */
    private fun DomainAddress?.point() = this?.let { DeliveryPoint(it.description, it.coordinates?.latitude, it.coordinates?.longitude) }

    /**
     * orderId, name and card stay null in this request; only requestBooking fills them in.
     */
    private fun request() = DeliveryRequest(pickup.point(), destination.point(), scheduledTime?.toOffsetDateTime()?.toString())

    override suspend fun getScheduledTime(): ZonedDateTime? = scheduledTime

    /** The delivery's time as the date picker reads it (the pickup time of a ride)... */
    override suspend fun current(): Ride = Ride(pickupTime = scheduledTime)

    /** ...and saves it. */
    override suspend fun execute(booking: Ride) {
        scheduledTime = booking.pickupTime
    }

    /** The time set, as the order page reads it back after the date picker. */
    val trip = object : TripUseCase {
        // Always succeeds, and returns null when no time is set.
        override suspend fun invoke(): Result2<ZonedDateTime?> = Result2.Success(scheduledTime)
    }

    /** The server's offer for the addresses and time set. */
    override suspend fun invoke(): OfferResult = when (val result = client.execute { client.service.fetchOffer(request()) }) {
        is ApiResult.Success -> result.data?.let { OfferResult.Success.also { _ -> offer = it } } ?: OfferResult.Error
        is ApiResult.Error -> if ((result.error as? HttpException)?.code() == 422) OfferResult.ErrorWithAction else OfferResult.Error
    }

    /**
     * Returns whatever addresses are set, nulls included; it never fails.
     */
    override suspend fun getAddresses(): DomainResult<DeliveryAddresses> = DomainResult.Success(DeliveryAddresses(pickup, destination))

    /**
     * Fails only when the customerName supplier returns null.
     */
    override suspend fun getName(): DomainResult<String> =
        customerName()?.let { DomainResult.Success(it) } ?: DomainResult.Failure(AppError("No name"))

    /**
     * Fails until an offer has been fetched. For example, an offer with type "ESTIMATED" and
     * amount 12.5 gives an ESTIMATED fare of 12.5.
     */
    override suspend fun getFareEstimate(): DomainResult<FareEstimate> = offer?.let {
        DomainResult.Success(FareEstimate(if (it.type == "ESTIMATED") FareType.ESTIMATED else FareType.FIXED, it.amount))
    } ?: DomainResult.Failure(AppError("No offer"))

    /** The account's chosen card (its payment methods keep it), else its first. */
    override suspend fun getPaymentMethod(): DomainResult<PaymentMethod> =
        cards()?.let { all -> all.firstOrNull { it.id == chosenCardId() } ?: all.firstOrNull() }?.let { DomainResult.Success(it) } ?: DomainResult.Failure(AppError("No payment method"))

    /** A card pays until the end of its expiry month. */
    override fun validate(method: PaymentMethod): Validation {
        // Any payment method that is not a card passes, and so does a card missing its month or
        // year.
        val card = method as? DomainCard ?: return Validation.Valid
        val month = card.expMonth ?: return Validation.Valid
        val year = card.expYear ?: return Validation.Valid
        // A two-digit year gains 2000 (30 becomes 2030). The card turns invalid only once the
        // current month is after its expiry month, so it still passes during the expiry month
        // itself.
        return if (YearMonth.of(if (year < 100) 2000 + year else year, month) < YearMonth.now()) Validation.Invalid else Validation.Valid
    }

    /** Orders the delivery with the card: the server waits for the card's authorisation (422: a date it refuses). */
    override suspend fun requestBooking(autoAuthorise: Boolean): BookingOutcome {
        // When there is neither a chosen card nor a first card, the server is never called.
        val card = (getPaymentMethod() as? DomainResult.Success)?.data ?: return BookingOutcome.NoPaymentMethod
        // Sends the same request as the offer, plus the card's id and the reference and name as
        // read at this moment.
        val result = client.execute { client.service.order(request().copy(orderId = orderId(), name = name(), paymentMethodId = card.id)) }
        // A success without a client secret gives Unknown and leaves bookingId as it was.
        if (result is ApiResult.Success) return result.data?.clientSecret?.let {
            // Stored before returning so DeliveryBookingFetcher can load this booking once
            // authorisation follows.
            bookingId = result.data.bookingId
            BookingOutcome.AuthorizationRequired(it, result.data.paymentMethodId)
        } ?: BookingOutcome.Unknown()
        val error = (result as ApiResult.Error).error
        // The raw error text is kept for both the DATE check and the message extraction.
        val body = (error as? HttpException)?.response()?.errorBody()?.string()
        // Reads a top-level "message" field. A body that is not a JSON object, or that lacks the
        // field, gives a null message.
        val message = body?.let { runCatching { com.google.gson.JsonParser.parseString(it).asJsonObject.get("message")?.asString }.getOrNull() }
        // A 422 whose body contains the quoted string DATE means the server refused the date.
        // Other HTTP codes carry the server's message, and a non-HTTP error (no code) uses the
        // exception's own message.
        return when ((error as? HttpException)?.code()) {
            422 -> if (body?.contains("\"DATE\"") == true) BookingOutcome.BookingDateValidationError(AppError(message))
                else BookingOutcome.Error(AppError(message))
            null -> BookingOutcome.Error(AppError(error.message))
            else -> BookingOutcome.Error(AppError(message))
        }
    }
}

/** The booking of the order placed last, as the history paths give it (GET v3/history/details/{id}). */
class DeliveryBookingFetcher(private val history: HistoryRepository, private val order: DeliveryFlow) : BookingFetcher {
    override suspend fun fetchBooking(): DataResult<fe.Ride> {
        // Fails without making any request if no order has been placed.
        val id = order.bookingId ?: return DataResult.Failed(AppError(message = "No delivery ordered"))
        return when (val details = history.fetchBooking(id)) {
            is Result2.Success -> DataResult.Succeeded(details.value)
            is Result2.Failure -> DataResult.Failed(details.error)
        }
    }

    /**
     * Only refetches: the result is discarded, so nothing is stored.
     */
    override suspend fun refreshBooking() {
        fetchBooking()
    }
}
