/*
 * Network implementation of the ride data source. Each call runs the Retrofit service through the
 * shared client and maps the client's outcome into the app's result types. An HTTP exception
 * becomes a specific app error; any other failure becomes a generic network error. A fetched
 * booking also gets its ETag header attached.
 */
package app.tormetor

import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.PassengerLocation
import common.ApiResult
import common.ApiClient as NetworkClient
import errors.AppError
import util.toAppError
import outcome.Result
import on.Result as Result2

class ElnoViaNetworkDataSource(
    private val api: NetworkClient<ElnoViaApi>
) : ElnoViaDataSource {

    /**
     * The clientId argument is sent as the booking id path segment.
     */
    override suspend fun fetchRideDetails(clientId: String, language: String): Result2<Booking> {
        return when (val result = api.execute {
            api.service.getBookingDetails(
                bookingId = clientId,
                lang = language
            )
        }) {
            is ApiResult.Error -> Result2.Failure(if (result.error is retrofit2.HttpException) result.error.toAppError() else AppError("network error"))
            is ApiResult.Success -> {
                // A success can still come without a body, and that case is turned into a failure
                // instead of a null booking.
                if (result.data != null) {
                    // The ETag header value arrives wrapped in quotes
                    val booking = result.data.apply {
                        // For example, a header value of "v1" wrapped in quotes is stored as v1;
                        // with no headers or no etag header, etag becomes null.
                        this.etag = result.headers?.get("etag")?.replace("\"", "")
                    }
                    Result2.Success(booking)
                } else {
                    Result2.Failure(AppError("network error - unexpected null response body"))
                }
            }
        }
    }

    override suspend fun sendUserLocation(clientId: String, passengerLocation: PassengerLocation): Result {
        return when (val result = api.execute {
            api.service.sendPassengerLocation(bookingId = clientId, passengerLocation = passengerLocation)
        }) {
            is ApiResult.Error -> Result.Error(if (result.error is retrofit2.HttpException) result.error.toAppError() else AppError("network error"))
            is ApiResult.Success -> Result.SignedOut
        }
    }
}
