/*
 * Declares two suspending operations on a Ride: an in-memory update alone, or an update followed
 * by confirmation.
 */
package app.booking.update

import fe.Ride
import on.Result as Result2

interface UpdateBookingUseCase {

    suspend fun updateBookingInMemoryAndConfirmIt(ride: Ride): Result2<Ride>
    suspend fun updateCurrentBookingInMemory(ride: Ride): Result2<Ride>
}
