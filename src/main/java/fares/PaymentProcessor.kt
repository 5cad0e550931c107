/*
 * One suspending call returning the estimate wrapped in a DomainResult.
 */
package fares

import fare.FareEstimate
import result.DomainResult

/** Quotes the fare of the order being filled in. */
interface PaymentProcessor {
    suspend fun getFareEstimate(): DomainResult<FareEstimate>
}
