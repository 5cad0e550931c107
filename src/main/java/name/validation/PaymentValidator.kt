/*
 * One call returns a Validation result for a given payment method.
 */
package name.validation

import payment.PaymentMethod
import result.Validation

/** Whether a stored payment method can still pay (a card that has not expired, ...). */
interface PaymentValidator {
    fun validate(method: PaymentMethod): Validation
}
