/*
 * Passes the Google Pay token to tipUseCase. Success goes to handleGooglePayResult, and failure
 * posts an UnknownCouponResult event on uiEvents.
 */
package prebooking

import ic.Event
import rq.UnknownCouponResult

class GooglePayResultContinuation(private val viewModel: PrebookingPaymentAuthorizationViewModel, private val googlePayToken: String) {

    suspend fun run() {
        viewModel.tipUseCase(googlePayToken,
                onFailure = { viewModel.uiEvents.postValue(Event(UnknownCouponResult())) },
                onSuccess = { it -> viewModel.handleGooglePayResult(it) })
    }
}
