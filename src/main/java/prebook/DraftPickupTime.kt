/*
 * Adapts the booking draft to ErrorReporter. current wraps the draft's pickup time in a Ride, and
 * execute writes a Ride's pickup time back to the draft.
 */
package prebook

import booking.BookingHelper
import bookingstore.ErrorReporter
import ride.Ride

/** The booking screen's draft as the book-later sheet edits it: its pickup time (none: now). */
class DraftPickupTime(private val draft: () -> BookingHelper?) : ErrorReporter {
    override suspend fun current(): Ride? = draft()?.let { Ride(pickupTime = it.pickupTime) }

    override suspend fun execute(booking: Ride) {
        // With no draft, the write is dropped silently.
        draft()?.pickupTime = booking.pickupTime
    }
}
