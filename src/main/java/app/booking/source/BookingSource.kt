/*
 * Hides where the tracked ride comes from; callers get a payment-status result that wraps the
 * ride.
 */
package app.booking.source

import app.payment.PaymentStatusResult
import fe.Ride

/** The booking a ride-tracking screen follows, loaded afresh on each call. */
interface BookingSource {
    suspend fun getBooking(): PaymentStatusResult<Ride>
}
