/*
 * A single call that sends the drafted booking and reports a BookingOutcome.
 */
package bookings

import app.booking.outcome.BookingOutcome

/** Sends the booking being drafted; autoAuthorise pays a required card authorisation without asking. */
interface BookingRequestUseCase {
    suspend fun requestBooking(autoAuthorise: Boolean): BookingOutcome
}
