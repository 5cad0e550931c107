/*
 * Declares the Retrofit calls of the Pair & Pay flow and the bodies they carry; every call after
 * startPairing takes the pairing id as the {id} path segment. Each call returns a Retrofit
 * Response, leaving status handling to the caller.
 */
package app.pairing

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Pair & Pay's server paths (chosen here, as the code names none). */
interface PairingService {
    /**
     * The query goes as the query parameter of the URL.
     */
    @GET("v1/pairing/drivers")
    suspend fun searchDrivers(@Query("query") query: String): Response<List<PairingDriver>>

    @POST("v1/pairings")
    suspend fun startPairing(@Body request: PairingStart): Response<PairingId>

    @POST("v1/pairings/{id}/resend")
    suspend fun resendCode(@Path("id") id: String): Response<Unit>

    @POST("v1/pairings/{id}/validate")
    suspend fun validateCode(@Path("id") id: String, @Body request: PairingCode): Response<Unit>

    /**
     * PairingFlow reads this one both for the route and for the current ride.
     */
    @GET("v1/pairings/{id}")
    suspend fun getPairing(@Path("id") id: String): Response<PairingRide>

    @PUT("v1/pairings/{id}/destination")
    suspend fun setDestination(@Path("id") id: String, @Body destination: PairingPoint): Response<Unit>

    @GET("v1/pairings/{id}/fare")
    suspend fun getFare(@Path("id") id: String): Response<PairingFare>

    /**
     * The reply carries the payment method id and client secret used to authorise the payment.
     */
    @POST("v1/pairings/{id}/booking")
    suspend fun requestBooking(@Path("id") id: String, @Body request: PairingPayment): Response<PairingBooking>

    @POST("v1/pairings/{id}/finalize")
    suspend fun finalizePairing(@Path("id") id: String): Response<Unit>
}

data class PairingDriver(val id: String, val name: String?, val plate: String?, val registration: String?, val vehicle: String?)
data class PairingStart(val driverId: String)
data class PairingId(val id: String)
data class PairingCode(val code: String?)
/**
 * Every part may be null; coordinates are used only when both are present.
 */
data class PairingPoint(val description: String?, val latitude: Double?, val longitude: Double?)
data class PairingRide(val id: String, val status: String?, val driver: bookings.PairedDriver?, val vehicle: bookings.PairedVehicle?,
                       val pickup: PairingPoint?, val destination: PairingPoint?)
/**
 * type is a free string that PairingFlow maps to a fare type; amount is required.
 */
data class PairingFare(val type: String?, val amount: Double, val currency: String?)
data class PairingPayment(val paymentMethodId: String?)
data class PairingBooking(val bookingId: String, val paymentMethodId: String?, val clientSecret: String?)
