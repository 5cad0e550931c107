/*
 * Hands a Google Pay token to the view model's use case and connects its two outcomes. On failure
 * an UnknownCouponResult navigation event is posted. On success the DomainGooglePay result goes
 * back to the view model.
 */
package prebooking

import ic.Event
import rq.UnknownCouponResult
import we.DomainGooglePay

class GooglePayResultCoroutine(
    private val viewModel: EditPrebookingViewModel,
    private val token: String
) {
    suspend fun run() {
        viewModel.googlePayUseCase.handle(
            token = token,
            onFailure = ShowGooglePayError(viewModel),
            onSuccess = HandleGooglePayResult(viewModel)
        )
    }

    private class ShowGooglePayError(
        private val viewModel: EditPrebookingViewModel
    ) : () -> Unit {
        override fun invoke() {
            viewModel.navigateEvents.postValue(Event(UnknownCouponResult()))
        }
    }

    private class HandleGooglePayResult(
        private val viewModel: EditPrebookingViewModel
    ) : (DomainGooglePay) -> Unit {
        /**
         * Passes the result through to the view model without checking it.
         */
        override fun invoke(domainGooglePay: DomainGooglePay) = viewModel.handleDomainGooglePay(domainGooglePay)
    }
}
