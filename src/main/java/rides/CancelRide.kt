/*
 * Cancels a booking through CancelRideApi and maps the ApiClient outcome to the use case's Result.
 */
package rides

import app.booking.cancel.CancelBookingUseCase
import common.ApiClient
import common.ApiResult
import errors.AppError
import outcome.Result
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path
import util.toAppError

/** The booking's cancellation on the server (a path chosen here: the code names none). */
interface CancelRideApi {
    /**
     * Retrofit fills {id} from bookingId; the request has no body.
     */
    @POST("v1/bookings/{id}/cancel")
    suspend fun cancel(@Path("id") bookingId: String): Response<Unit>
}

/** Cancels the followed booking; the server's error (e.g. a ride already under way) comes back as Result.Error. */
class CancelRide(private val api: ApiClient<CancelRideApi>) : CancelBookingUseCase {
    /**
     * An HttpException error is converted by toAppError, keeping the server's reason. Any other
     * error becomes a generic "network error" AppError.
     */
    override suspend fun invoke(bookingId: String): Result = when (val result = api.execute { api.service.cancel(bookingId) }) {
        is ApiResult.Error -> Result.Error(if (result.error is HttpException) result.error.toAppError() else AppError("network error"))
        is ApiResult.Success -> Result.SignedOut
    }
}
