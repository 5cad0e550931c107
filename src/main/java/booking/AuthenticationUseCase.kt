/*
 * A booking step whose only input is whether Google Pay is used.
 */
package booking

import bookingresult.BookingResult

/** Requests the paired ride's booking with the chosen payment method. */
interface AuthenticationUseCase {
    suspend fun authenticate(googlePay: Boolean): BookingResult
}
