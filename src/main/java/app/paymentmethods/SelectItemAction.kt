/*
 * Click handler that passes its payment method to the view model's onItemSelected.
 */
package app.paymentmethods

import payments.DomainPaymentMethod

class SelectItemAction(
    val viewModel: PaymentMethodListViewModel,
    val item: DomainPaymentMethod
) : () -> Unit {
    override fun invoke() {
        viewModel.onItemSelected(item)
    }
}
