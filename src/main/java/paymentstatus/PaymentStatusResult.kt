/*
 * Models three outcomes of a poll: a loaded ride, a failure, or an unknown status.
 */
package paymentstatus

import fe.Ride

/** One poll of the booking whose payment is being authorised. */
sealed class PaymentStatusResult {
    class Success(val ride: Ride) : PaymentStatusResult()

    object Failure : PaymentStatusResult()

    object Unknown : PaymentStatusResult()
}
