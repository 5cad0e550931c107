/*
 * Click handler that makes a payment method the selected one. It reports onSecondaryAction and
 * resolves the item again by id. It sets selectedItem and notifies only when the value changed. It
 * then runs the select use case on an IO coroutine; when that ends, it calls onError and, for
 * dismissible lists, onErrorFinished.
 */
package app.paymentmethods

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payments.DomainPaymentMethod

class OnPaymentMethodItemSelectedAction(
    val viewModel: PaymentMethodListViewModel,
    val item: DomainPaymentMethod
) : () -> Unit {

    override operator fun invoke() {
        val id = item.id
        viewModel.onSecondaryAction()
        val item = viewModel.findItem(id)
        if (viewModel.selectedItem != item) {
            viewModel.selectedItem = item
            viewModel.notifySelectionChanged()
        }
        // Nothing is launched when findItem returned null, because selectedItem is then null too.
        viewModel.selectedItem?.let { item ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.selectPaymentMethodUseCase.select(item)
            }.invokeOnCompletion {
                viewModel.onError()
                if (viewModel.isDismissible()) {
                    viewModel.onErrorFinished()
                }
            }
        }
    }
}
