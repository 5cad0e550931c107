/*
 * Confirm callback for the payment picker that records the chosen method on the view model, then
 * clears the processing flag.
 */
package prebooking

import payment.PaymentMethod

class OnSelectionConfirmed(private val viewModel: PrebookingPaymentAuthorizationViewModel) : (PaymentMethod) -> Unit {
    override fun invoke(selection: PaymentMethod) {
        viewModel.selectPaymentMethod(selection)
        viewModel.setProcessing(false)
    }
}
