/*
 * Single suspend call. Implementations fix the tip type at construction.
 */
package tipupdate

import outcome.Result

/** Saves the user's default tip (one use case per tip type); SignedOut is the success case. */
interface UpdateTipUseCase {
    suspend fun submit(amount: Double): Result
}
