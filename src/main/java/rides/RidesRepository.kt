/*
 * Loads the ride that tracking follows. The booking id comes from the tracking step, and the
 * details come from ElnoViaDataSource in the device language. The response is mapped into an
 * fe.Ride, and getBooking wraps the same lookup as a PaymentStatusResult for BookingSource.
 */
package rides

import app.booking.source.BookingSource
import app.payment.PaymentStatusResult
import app.tormetor.ElnoViaDataSource
import errors.AppError
import fe.BookingStatus
import fe.Ride
import ride.BookingPassenger
import ride.Vehicle
import io.ElnoViaStepRepository
import java.util.Locale
import on.DataResult
import on.Result as Result2

/** The ride that ride tracking follows: the booking whose id the tracking step holds, as the server has it now. */
class RidesRepository(
    private val dataSource: ElnoViaDataSource,
    private val trackingStep: ElnoViaStepRepository,
) : BookingSource {
    /** The ride-tracking pages' booking: the followed ride as the server has it now. */
    override suspend fun getBooking(): PaymentStatusResult<Ride> = when (val ride = getTrackedRide()) {
        is DataResult.Succeeded -> PaymentStatusResult.Success(ride.value)
        is DataResult.Failed -> PaymentStatusResult.Failure(ride.error)
    }

    suspend fun getTrackedRide(): DataResult<Ride> {
        // With no stored booking id, this fails without any request.
        val bookingId = trackingStep.bookingId() ?: return DataResult.Failed(AppError("No tracked ride"))
        // The stored id is kept when the response has none. The status string must equal a
        // BookingStatus constant name exactly, including case, or UNKNOWN is used. Driver and
        // vehicle objects are built only when present in the response.
        return when (val result = dataSource.fetchRideDetails(bookingId, Locale.getDefault().language)) {
            is Result2.Success -> DataResult.Succeeded(result.data.let { booking ->
                Ride(bookingId = booking.id ?: bookingId,
                    status = BookingStatus.entries.firstOrNull { it.name == booking.status } ?: BookingStatus.UNKNOWN,
                    driver = booking.driver?.let { BookingPassenger(it.ref, it.firstName) }, driverPhone = booking.driver?.phone,
                    passenger = booking.driver?.let { Ride.Passenger(it.firstName) },
                    vehicle = booking.vehicle?.let { Vehicle(it.id, it.make, it.model, it.year, it.color, it.plate, it.registration, it.ref) },
                    etaMinutes = booking.etaMinutes, shareUrl = booking.shareUrl)
            })
            is Result2.Failure -> DataResult.Failed(result.error)
        }
    }
}
