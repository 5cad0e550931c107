/*
 * Retrofit interface for the booking service: fetches a booking by id in a requested language, and
 * posts the passenger's location for a booking.
 */
package app.tormetor

import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.PassengerLocation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ElnoViaApi {

    @GET("v1/bookings/{id}")
    suspend fun getBookingDetails(
        @Path("id") bookingId: String,
        @Query("lang") lang: String
    ): Response<Booking>

    /**
     * The response carries no body, so callers can judge success only from the outcome of the
     * call.
     */
    @POST("v1/bookings/{id}/passenger-location")
    suspend fun sendPassengerLocation(
        @Path("id") bookingId: String,
        @Body passengerLocation: PassengerLocation
    ): Response<Unit>
}
