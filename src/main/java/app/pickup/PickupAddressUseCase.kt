/*
 * Gives the booking's pickup and destination, read from whatever draft the supplied lambda
 * returns.
 */
package app.pickup

import app.fleet.DomainBookingAddresses
import app.result.DataResult
import booking.BookingHelper
import errors.AppError

/** The booking's pickup and destination. */
interface PickupAddressUseCase {
    suspend operator fun invoke(): DataResult<DomainBookingAddresses>
}

/** The addresses of the booking screen's draft; without a draft (no booking screen), a failure. */
class PickupAddressUseCaseImpl(private val draft: () -> BookingHelper?) : PickupAddressUseCase {
    /**
     * The lambda is called on every invoke, so a draft made or dropped later is seen; null yields
     * Failure with AppError("No booking").
     */
    override suspend fun invoke(): DataResult<DomainBookingAddresses> = draft()
        ?.let { DataResult.Success(DomainBookingAddresses(it.pickupAddress, it.destinationAddress)) } ?: DataResult.Failure(AppError("No booking"))
}
