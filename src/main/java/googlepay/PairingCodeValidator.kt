/*
 * Declares one suspending lookup from a payment method id to an Outcome of PaymentMethod.
 */
package googlepay

import outcome.Outcome
import payment.PaymentMethod

/** Looks up the payment method that Google Pay's result names. */
interface PairingCodeValidator {
    suspend fun validate(paymentMethodId: String): Outcome<PaymentMethod>
}
