/*
 * Click handler that deletes a card from the payment method list. It looks up the item again by id
 * and gives up on anything that is not a DomainCard. On an IO coroutine it shows the loader and
 * calls the delete use case, then reacts to the result. When the coroutine ends, whatever the
 * outcome, it posts one more loader event.
 */
package app.paymentmethods

import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.ErrorDetail
import com.belronex.passengerapp.presentation.base.LoaderState
import rq.UnknownCouponResult
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payments.DomainPaymentMethod
import outcome.Result

class OnDeleteCardAction(
    val viewModel: PaymentMethodListViewModel,
    val item: DomainPaymentMethod
) : () -> Unit {

    override operator fun invoke() {
        val id = item.id
        val domainPaymentMethod = viewModel.findItem(id)
        // Ends here, with nothing launched, when findItem returns null or a method that is not a
        // card.
        val domainCard = (domainPaymentMethod as? DomainCard) ?: return
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loaderEvents.postValue(Event(LoaderState.Show))
            when (val result = viewModel.deleteCardUseCase.deleteCard(domainCard)) {
                is Result.SignedOut -> {
                    viewModel.onResume()
                    viewModel.fetchPaymentMethods()
                }

                is Result.Failure -> {
                    viewModel.navigateEvents.postValue(
                        Event(
                            UnknownCouponResult()
                        )
                    )
                }

                else -> {}
            }
        }.invokeOnCompletion {
            viewModel.loaderEvents.postValue(Event(ErrorDetail))
        }
    }
}
