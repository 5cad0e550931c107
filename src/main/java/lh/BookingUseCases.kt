/*
 * Puts booking lookup and booking confirmation behind one interface with two invoke overloads.
 * Each implementation overrides only the overload it serves. Calling the other one falls back to
 * the interface default, which returns a failure with a fixed message instead of throwing.
 */
package lh

import bookingdata.BookingFetcher
import bookings.BookingsApi
import errors.AppError
import fe.BookingUpdateRequest
import fe.Ride
import on.DataResult
import on.Result as Result2
import outcome.Result

/** The booking steps of the payment authorisation: the booking as it now stands, and its confirmation. */
interface BookingUseCase {
    suspend operator fun invoke(): Result2<Ride> = Result2.Failure(AppError(message = "not a booking lookup"))

    suspend operator fun invoke(request: BookingUpdateRequest): Result = Result.Error(AppError(message = "not a booking update"))
}

/** The booking being authorised, as the server now holds it. */
class GetBookingDetailsUseCase(private val bookingFetcher: BookingFetcher) : BookingUseCase {
    /**
     * Maps the fetcher's DataResult onto on.Result one to one, keeping the value on success and
     * the error on failure.
     */
    override suspend fun invoke(): Result2<Ride> = when (val result = bookingFetcher.fetchBooking()) {
        is DataResult.Succeeded -> Result2.Success(result.value)
        is DataResult.Failed -> Result2.Failure(result.error)
    }
}

/** Confirms the updated booking on the server once its payment is authorised (POST v1/bookings/{id}/confirm). */
class ConfirmUpdateBookingUseCase(private val api: BookingsApi) : BookingUseCase {
    override suspend fun invoke(request: BookingUpdateRequest): Result = try {
        val response = api.confirmBooking(request.bookingId)
        // An unsuccessful response becomes an Error carrying response.message().
        if (response.isSuccessful) Result.SignedOut else Result.Error(AppError(message = response.message()))
    } catch (e: Exception) {
        // Any exception from the call is caught and returned as an Error with its message, so
        // callers always get a result.
        Result.Error(AppError(message = e.message))
    }
}
