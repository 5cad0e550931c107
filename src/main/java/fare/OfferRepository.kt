/*
 * Supplies the booking fee as a fixed fare taken from a lookup function, and fails when that
 * function gives null.
 */
package fare

import errors.AppError
import on.Result

/** The booking fee on top of the fare. */
interface FareRepository {
    suspend fun getFare(): Result<Fare>
}

/** The server's offers name no booking fee ([fee] gives the fee when one applies). */
class OfferRepository(private val fee: () -> Double?) : FareRepository {
    /**
     * fee is read on every call: 2.5 gives Success with a FIXED fare of 2.5, and null gives
     * Failure.
     */
    override suspend fun getFare(): Result<Fare> =
        fee()?.let { Result.Success(Fare(FareType.FIXED, it)) } ?: Result.Failure(AppError("No booking fee"))
}
