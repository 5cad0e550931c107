/*
 * One suspending call that gives the fare or a failure.
 */
package offers

import offer.FareOffer
import outcome.Outcome

/** Fetches the paired ride's fare. */
interface PaymentProcessor {
    suspend fun process(): Outcome<FareOffer>
}
