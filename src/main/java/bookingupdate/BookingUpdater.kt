/*
 * Two ways to push booking changes. The BookingUpdater contract sends an edited ride.
 * BookingUpdaterImpl sends only a new pickup time, through BookingTimeApi.
 */
package bookingupdate

import result.EmptyResult
import ride.Ride

/** Sends the edited booking to the server. */
interface BookingUpdater {
    suspend operator fun invoke(booking: Ride): EmptyResult
}

/** The new pickup time of a booking: PUT v1/bookings/{id} (a path chosen here: the code names none). */
interface BookingTimeApi {
    @retrofit2.http.PUT("v1/bookings/{id}")
    suspend fun update(@retrofit2.http.Path("id") bookingId: String, @retrofit2.http.Body body: Map<String, String>): retrofit2.Response<Unit>
}

/** Moves a booking no driver was found for to its new pickup time on the server (it becomes an upcoming booking). */
class BookingUpdaterImpl(private val api: common.ApiClient<BookingTimeApi>) {
    suspend fun update(booking: fe.Ride): EmptyResult {
        // Both the id and the pickup time are required; if either is missing, it fails before any
        // request is made.
        val id = booking.id ?: return EmptyResult.Failure(errors.AppError("No booking"))
        val time = booking.pickupTime ?: return EmptyResult.Failure(errors.AppError("No pickup time"))
        // The time is sent under "pickupTime" as its ISO-8601 string with offset. An error without
        // a message is reported as "network error".
        return when (val result = api.execute { api.service.update(id, mapOf("pickupTime" to time.toOffsetDateTime().toString())) }) {
            is common.ApiResult.Success -> EmptyResult.Success
            is common.ApiResult.Error -> EmptyResult.Failure(errors.AppError(result.error.message ?: "network error"))
        }
    }
}
