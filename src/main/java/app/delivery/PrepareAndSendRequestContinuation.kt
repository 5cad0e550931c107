/*
 * Looks up a delivery request built from the comment and order-id forms. It then either starts
 * sending in the background or posts a coupon-error navigation event.
 */
package app.delivery

import fe.DeliveryRequest
import ic.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import outcome.Result
import rq.UnknownCouponResult
import androidx.lifecycle.viewModelScope

private suspend inline fun prepareAndSendRequest(viewModel: DeliveryOrderViewModelImpl) {
    // A null comment sends null to the lookup, not a request; the order-id text becomes the
    // passenger phone number.
    val lookup = viewModel.addressLookup.lookup(
        viewModel.commentForm.value.text?.let { comment ->
            DeliveryRequest(
                comment = comment,
                passengerPhoneNumber = viewModel.orderIdForm.value.text
            )
        }
    )
    when (lookup) {
        is Result.SignedOut -> if (viewModel.pendingRequest == null) {
            viewModel.pendingRequest = viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.sendDeliveryRequest()
            }
        }
        is Result.Error -> {
            viewModel.navigateEvents.postValue(Event(UnknownCouponResult()))
        }
    }
}
