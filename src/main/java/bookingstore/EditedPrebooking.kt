/*
 * Holds a prebooking in memory while the edit screen changes it, and talks to the server for it.
 * edit loads a history ride and clears the cached fares. Each setter replaces the held booking
 * with a copy. The offers search fetches vehicles for the held route and caches each offer's fare
 * by id, which the fare lookup then reads. invoke sends the fields as a PUT and submit posts a
 * cancellation, so a fare can only be found after an offers fetch that follows the last edit.
 */
package bookingstore

import addresscheck.AddressCheckUseCase
import bookings.BookingsApi
import booking.BookingHelper
import bookings.OfferRequest
import bookings.RoutePoint
import bookingupdate.BookingUpdater
import com.belronex.core.domain.model.address.DomainAddress
import common.ApiClient
import configuration.ConfigurationRepository
import errors.AppError
import fare.Fare
import fare.FareType
import fareestimate.PaymentProcessor
import flightinfo.FlightInfoUseCase
import geo.GeoCoordinates
import model.VehicleType
import offers.OfferGroup
import offers.OffersResponse
import offers.OffersResult
import offerselection.OfferSelectionUseCase
import on.Result
import requests.FlightRequest
import reasons.CancellationReason
import result.EmptyResult
import submission.ReasonSubmitter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ride.Offer
import ride.Ride
import vehicleoffers.AddressSearch
import com.google.gson.JsonParser

/** The server's prebooking edit (a path chosen here: the code names none). */
interface PrebookingService {
    /** Saves a prebooking's new time, addresses, vehicle, flight and payment; a time the service can't take answers 422. */
    @PUT("v1/prebookings/{id}")
    suspend fun update(@Path("id") id: String, @Body prebooking: PrebookingRequest): Response<Unit>

    /** Cancels a prebooking, with the passenger's reason. */
    @POST("v1/prebookings/{id}/cancel")
    suspend fun cancel(@Path("id") id: String, @Body reason: PrebookingCancellation): Response<Unit>
}

data class PrebookingCancellation(val reason: String, val comment: String?)

data class PrebookingRequest(val pickupTime: String?, val origin: RoutePoint?, val destination: RoutePoint?, val waypoints: List<RoutePoint>,
                             val vehicleId: String?, val paymentMethodId: String?, val flightNumber: String?)

/**
 * The prebooking being edited: the booking its details handed on, as the edit screen changes it (addresses, stops,
 * time, vehicle, flight, payment); its vehicles and fares for its route (POST v1/offers), its save (PUT v1/prebookings/{id})
 * and its cancellation with a reason (POST v1/prebookings/{id}/cancel).
 */
class EditedPrebooking(private val prebookings: ApiClient<PrebookingService>, private val bookingsApi: ApiClient<BookingsApi>,
                       private val configuration: ConfigurationRepository) :
    ErrorReporter, BookingUpdater, AddressCheckUseCase, FlightInfoUseCase, OfferSelectionUseCase, ReasonSubmitter {
    /**
     * The booking being edited. It is null until edit or execute stores one, and each change
     * replaces it with a copy.
     */
    private var booking: Ride? = null
    /**
     * Fare per offer id from the latest offers fetch. The fare lookup reads it and edit clears it.
     */
    private var fares: Map<String, Double> = emptyMap()

    /** Starts editing the history's booking [ride]. */
    fun edit(ride: fe.Ride) {
        // A coordinate needs both latitude and longitude; if either is missing, the address keeps
        // only its description.
        fun fe.RideAddress.toDomain() = DomainAddress(description = description,
            coordinates = if (latitude != null && longitude != null) GeoCoordinates(latitude, longitude) else null)
        booking = Ride(id = ride.id, pickupTime = ride.pickupTime, pickupAddress = ride.origin?.toDomain(),
            destinationAddress = ride.destination?.toDomain(), viaAddresses = ride.waypoints?.map { it.toDomain() })
        // Fares for the previous booking's route would not match the new route.
        fares = emptyMap()
    }

    override suspend fun execute(booking: Ride) {
        this.booking = booking
    }

    override suspend fun current(): Ride? = booking

    /** The route of the booking being edited, as the vehicle list asks its vehicles for it. */
    val route: BookingHelper? get() = booking?.let { BookingHelper(it.pickupAddress, it.destinationAddress, it.viaAddresses, it.pickupTime) }

    /** The id of the booking being edited. */
    val bookingId: String? get() = booking?.id

    override suspend fun invoke(booking: Ride): EmptyResult {
        // Without an id there is nothing to update, so no request is made.
        val id = booking.id ?: return EmptyResult.Failure(AppError("No booking"))
        // The request is built from the booking passed in, not the held one. The pickup time goes
        // as an ISO-8601 string with offset, missing stops are sent as an empty list, and the
        // chosen offer's id is sent as the vehicle id.
        val request = PrebookingRequest(booking.pickupTime?.toOffsetDateTime()?.toString(), booking.pickupAddress?.toRoutePoint(),
            booking.destinationAddress?.toRoutePoint(), booking.viaAddresses.orEmpty().map { it.toRoutePoint() }, booking.offer?.id,
            booking.paymentMethod?.id, booking.flightInfo?.flightNumber)
        // A call that throws becomes a failure carrying the exception's message.
        val response = try {
            prebookings.service.update(id, request)
        } catch (e: Exception) {
            return EmptyResult.Failure(AppError(e.message))
        }
        if (response.isSuccessful) return EmptyResult.Success
        // The message comes from the error body's top-level "message" string, and any other body
        // gives a null message. For example, a 422 answer with {"message":"Too late"} gives the
        // message "Too late" and the code "422".
        val message = response.errorBody()?.string()?.let { runCatching { JsonParser.parseString(it).asJsonObject.get("message").asString }.getOrNull() }
        return EmptyResult.Failure(AppError(message = message, code = response.code().toString()))
    }

    /** The vehicles offered for the booking's route, each with its fare. */
    val offers = object : AddressSearch {
        override suspend fun fetch(): OffersResult {
            // With no booking or no pickup there is no route, so the result is an error without a
            // cause.
            val ride = booking ?: return OffersResult.Error(null)
            val pickup = ride.pickupAddress ?: return OffersResult.Error(null)
            // A call that throws reports its exception. A null body, which Retrofit gives for a
            // non-2xx answer, reports an error without a cause.
            val body = try {
                bookingsApi.service.fetchOffers(OfferRequest(pickup.toRoutePoint(), ride.destinationAddress?.toRoutePoint())).body()
            } catch (e: Exception) {
                return OffersResult.Error(e)
            } ?: return OffersResult.Error(null)
            // Cached before mapping so the fare lookup can price whichever of these offers gets
            // chosen; for example, offers a at 12.5 and b at 20.0 give {a=12.5, b=20.0}.
            fares = body.offers.associate { it.id to it.fare }
            // Every offer becomes a standard vehicle, with its name used for both name fields.
            val offers = body.offers.map { Offer(it.id, it.name, it.name, null, VehicleType.STANDARD, it.seats) }
            // All offers go into one group, titled by the first offer's name, or null when there
            // are none.
            return OffersResult.Success(OffersResponse(listOf(OfferGroup(offers.firstOrNull()?.name, offers))))
        }
    }

    /** The chosen vehicle's fare for the booking's route. */
    val fare = object : PaymentProcessor {
        // Needs a chosen offer whose id was in the last offers fetch. Otherwise, including after
        // edit has cleared the cache, it fails with "No fare". Any fare found is returned as
        // fixed.
        override suspend fun fetch(): Result<Fare> =
            booking?.offer?.id?.let { fares[it] }?.let { Result.Success(Fare(FareType.FIXED, it)) } ?: Result.Failure(AppError("No fare"))
    }

    /** Flight details go with a pickup at an airport. */
    override suspend fun check(address: DomainAddress?): Result<Boolean> =
        Result.Success(address?.description.orEmpty().let { it.contains("Airport", true) || it.contains("Terminal", true) })

    override suspend fun isFeatureEnabled(): Boolean = configuration.isViasFeatureEnabled()

    override suspend fun update(flightInfo: FlightRequest?) {
        // With no held booking this and select do nothing, since the copy runs only on a non-null
        // booking.
        booking = booking?.copy(flightInfo = flightInfo)
    }

    override fun select(offer: Offer?) {
        booking = booking?.copy(offer = offer)
    }

    /** Cancels the prebooking [reason] (its id) with the passenger's reason. */
    override suspend fun submit(reason: String, cancellationReason: CancellationReason) {
        // The reason's enum name is sent. Any exception is caught and dropped and the response is
        // not read, so the caller gets no result.
        runCatching { prebookings.service.cancel(reason, PrebookingCancellation(cancellationReason.reason.name, cancellationReason.additionalData)) }
    }

    /**
     * Missing coordinates send null latitude and longitude.
     */
    private fun DomainAddress.toRoutePoint() = RoutePoint(description, coordinates?.latitude, coordinates?.longitude)
}
