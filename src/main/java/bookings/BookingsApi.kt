package bookings

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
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

    /** Confirms a booking whose payment is authorised. */
    @POST("v1/bookings/{id}/confirm")
    suspend fun confirmBooking(@Path("id") bookingId: String): Response<Unit>
}

data class RoutePoint(val description: String?, val latitude: Double?, val longitude: Double?)

data class OfferRequest(val pickup: RoutePoint, val destination: RoutePoint?, val couponCode: String? = null)

data class Offer(val id: String, val name: String, val seats: Int, val fare: Double)

data class OffersResponse(val currency: String, val offers: List<Offer>)

data class PaymentConfirmationRequest(val paymentMethodId: String?, @SerializedName("clientSecret") val clientSecret: String?)
