package bookingstore

import ride.Ride

/** Stores the booking being edited. */
interface ErrorReporter {
    suspend fun execute(booking: Ride)
}
