/*
 * One suspending call answers the fare as Success or Failure in a Result.
 */
package fareestimate

import fare.Fare
import on.Result

/** Fetches the fare of the booking being edited. */
interface PaymentProcessor {
    suspend fun fetch(): Result<Fare>
}
