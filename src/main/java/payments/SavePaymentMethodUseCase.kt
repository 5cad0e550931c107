/*
 * Forwards a chosen payment method to PaymentMethodsSelectionUseCase.select and returns what that
 * call returns.
 */
package payments

import app.paymentmethods.PaymentMethodsSelectionUseCase

/** Keeps the payment method the user chose as theirs: the booking's chosen payment method. */
class SavePaymentMethodUseCase(private val selection: PaymentMethodsSelectionUseCase) {
    fun save(method: DomainPaymentMethod) = selection.select(method)
}
