/*
 * Updates the current booking in the BookingStore and maps the store's result to an on.Result of
 * the ride. One path stops after the in-memory update, the other then calls ConfirmBookingUseCase.
 * The store is always updated first, and confirmation runs only if that update returns SignedOut.
 * Every failure carries a fixed AppError message.
 */
package app.booking.update

import fe.Ride
import errors.AppError
import lh.ConfirmBookingUseCase
import outcome.Result
import on.Result as Result2
import vl.BookingStore

class UpdateAndConfirmCurrentBookingUseCase(
    private val bookingStore: BookingStore,
    private val confirmBookingUseCase: ConfirmBookingUseCase
) : UpdateBookingUseCase {

    /**
     * On SignedOut the ride that was passed in is returned unchanged as Success. On Other the
     * result is a Failure with a fixed title.
     */
    override suspend fun updateCurrentBookingInMemory(ride: Ride): Result2<Ride> {
        return when (bookingStore.updateBooking(ride)) {
            is Result.SignedOut -> Result2.Success(ride)
            is Result.Other -> Result2.Failure(
                AppError(
                    title = "Unable to update booking in memory"
                )
            )
        }
    }

    override suspend fun updateBookingInMemoryAndConfirmIt(ride: Ride): Result2<Ride> {
        val result = bookingStore.updateBooking(ride)
        // If the store returns Other, confirm() is never called. The returned ride comes from
        // confirm's value, not from the argument.
        return when (result) {
            is Result.SignedOut -> {
                when (val confirmResult = confirmBookingUseCase.confirm()) {
                    is Result2.Success -> Result2.Success(confirmResult.value)
                    is Result2.Failure -> Result2.Failure(AppError("Failed to confirm booking"))
                }
            }

            is Result.Other -> Result2.Failure(AppError("Unable to update booking before confirming"))
        }
    }
}
