/*
 * Declares where the paired ride's payment method comes from, as one suspending call wrapped in
 * Outcome.
 */
package cards

import outcome.Outcome
import payment.PaymentMethod

/** The payment method chosen for the paired ride (the account's card unless another is chosen). */
interface CardRepository {
    suspend fun getCard(): Outcome<PaymentMethod>
}
