/*
 * Keeps the booking under edit; EditedPrebooking holds it in memory.
 */
package bookingstore

import ride.Ride

/** Stores the booking being edited. */
interface ErrorReporter {
    suspend fun execute(booking: Ride)

    /** The booking being edited, as stored last. */
    suspend fun current(): Ride?
}
