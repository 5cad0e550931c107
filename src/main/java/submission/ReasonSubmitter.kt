/*
 * Declares the suspend call that sends a cancellation reason for a booking.
 */
package submission

import reasons.CancellationReason

/** Sends the passenger's cancellation reason for the booking [reason] names. */
interface ReasonSubmitter {
    suspend fun submit(reason: String, cancellationReason: CancellationReason)
}
