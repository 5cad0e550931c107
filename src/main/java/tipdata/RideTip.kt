/*
 * Sends a tip for the booking currently followed. RideTipUseCase takes the booking id from
 * ElnoViaStepRepository, PUTs a TipDto of its fixed type, and maps the reply to outcome.Result.
 */
package tipdata

import errors.AppError
import io.ElnoViaStepRepository
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import tiptype.TipType
import tipupdate.UpdateTipUseCase

/** The backend's endpoint for a tip on a booking (the in-ride tip sheet's). */
interface RideTipApi {
    @PUT("v1/bookings/{id}/tip")
    suspend fun setTip(@Path("id") bookingId: String, @Body tip: TipDto): Response<Unit>

    companion object {
        fun create(retrofitBuilder: Retrofit.Builder): RideTipApi = retrofitBuilder.build().create(RideTipApi::class.java)
    }
}

/** Tips the followed ride's driver an amount of the given type; SignedOut is the success case. */
class RideTipUseCase(private val api: RideTipApi, private val steps: ElnoViaStepRepository, private val type: TipType) : UpdateTipUseCase {
    override suspend fun submit(amount: Double): outcome.Result {
        // Without a followed booking, no request is made.
        val bookingId = steps.bookingId() ?: return outcome.Result.Failure(AppError("No ride is followed"))
        // Response<Unit> lets an HTTP error arrive as a reply, which gives Failure with no error.
        // A thrown exception gives Failure with its message.
        return runCatching { api.setTip(bookingId, TipDto(type, amount)) }.fold({ if (it.isSuccessful) outcome.Result.SignedOut else outcome.Result.Failure(null) },
            { outcome.Result.Failure(AppError(it.message)) })
    }
}
