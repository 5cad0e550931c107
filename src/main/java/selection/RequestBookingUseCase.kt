/*
 * Declares applying a chosen payment method to the booking request, reporting the outcome as a
 * Result.
 */
package selection

import outcome.Result
import payment.PaymentMethod

/** Applies a payment method to the booking being requested (SignedOut: applied). */
interface RequestBookingUseCase {
    suspend fun execute(method: PaymentMethod): Result
}
