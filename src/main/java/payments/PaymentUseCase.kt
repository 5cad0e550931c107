/*
 * Declares how the order's payment method is looked up.
 */
package payments

import payment.PaymentMethod
import result.DomainResult

/** The payment method an order is paid with. */
interface PaymentUseCase {
    suspend fun getPaymentMethod(): DomainResult<PaymentMethod>
}
