package bookings

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The booking flow's server calls (paths chosen here: the code names none). */
interface BookingsApi {
    /** The vehicles offered for a route, each with its fare. */
    @POST("v1/offers")
    suspend fun fetchOffers(@Body route: OfferRequest): Response<OffersResponse>

    /** Authorises a booking's payment with the chosen card; a declined card answers 402. */
    @POST("v1/payments/authorize")
    suspend fun authorizePayment(@Body request: PaymentConfirmationRequest): Response<Unit>

    /** Places the booking request: the route, the chosen vehicle, the card and a promo code. */
    @POST("v1/bookings")
    suspend fun requestBooking(@Body request: BookingRequest): Response<BookingResponse>

    /** The custom fields the account's fleet requires with each booking. */
    @GET("v1/custom-fields")
    suspend fun customFields(): Response<List<CustomField>>

    /** Confirms a booking whose payment is authorised. */
    @POST("v1/bookings/{id}/confirm")
    suspend fun confirmBooking(@Path("id") bookingId: String): Response<Unit>
}

data class RoutePoint(val description: String?, val latitude: Double?, val longitude: Double?)

data class OfferRequest(val pickup: RoutePoint, val destination: RoutePoint?, val couponCode: String? = null)

data class Offer(val id: String, val name: String, val seats: Int, val fare: Double)

data class OffersResponse(val currency: String, val offers: List<Offer>)

data class PaymentConfirmationRequest(val paymentMethodId: String?, @SerializedName("clientSecret") val clientSecret: String?)

data class BookingRequest(val pickup: RoutePoint, val destination: RoutePoint?, val offerId: String, val paymentMethodId: String?,
    val couponCode: String? = null, val notes: String? = null, val customFields: Map<String, String>? = null,
    val flightNumber: String? = null)

/** A custom field a booking must give a value for. */
data class CustomField(val id: String, val label: String)

/** A placed booking; its payment waits for the card's authorisation when the server asks for it. */
data class BookingResponse(val id: String, val status: String?, val payment: BookingPayment?)

data class BookingPayment(val requiresPaymentAuthorization: Boolean?, val paymentMethodId: String?, val clientPaymentSecret: String?)
