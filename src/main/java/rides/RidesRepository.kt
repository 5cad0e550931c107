package rides

import app.tormetor.ElnoViaDataSource
import errors.AppError
import fe.BookingStatus
import fe.Ride
import io.ElnoViaStepRepository
import java.util.Locale
import on.DataResult
import on.Result as Result2

/** The ride that ride tracking follows: the booking whose id the tracking step holds, as the server has it now. */
class RidesRepository(
    private val dataSource: ElnoViaDataSource,
    private val trackingStep: ElnoViaStepRepository,
) {
    suspend fun getTrackedRide(): DataResult<Ride> {
        val bookingId = trackingStep.bookingId() ?: return DataResult.Failed(AppError("No tracked ride"))
        return when (val result = dataSource.fetchRideDetails(bookingId, Locale.getDefault().language)) {
            is Result2.Success -> DataResult.Succeeded(Ride(bookingId = result.data.id ?: bookingId,
                status = BookingStatus.entries.firstOrNull { it.name == result.data.status } ?: BookingStatus.UNKNOWN))
            is Result2.Failure -> DataResult.Failed(result.error)
        }
    }
}
