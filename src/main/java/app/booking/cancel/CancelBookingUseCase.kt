/*
 * Declares the suspending cancel call; callers await its Result.
 */
package app.booking.cancel

import outcome.Result

/** Cancels the booking with the given id; Result.SignedOut when the backend accepted it. */
interface CancelBookingUseCase {
    suspend operator fun invoke(bookingId: String): Result
}
