/*
 * Forwards each payment method selection it receives to the view model's onPaymentMethodChange.
 */
package prebooking

import payment.PaymentMethod as PaymentMethodSelection

class ValidationResultHandler(private val viewModel: EditPrebookingViewModel) : (PaymentMethodSelection) -> Unit {

    override fun invoke(selection: PaymentMethodSelection) {
        viewModel.onPaymentMethodChange(selection)
    }
}
