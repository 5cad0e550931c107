/*
 * Resolves Google Pay intent data through the view model's resolver; a failure posts an
 * UnknownCouponResult event, and a success passes the resolved value to submitGooglePayMethod.
 */
package app.tip.posttrip

import rq.UnknownCouponResult
import app.events.Event
import on.Result as Result2

class RequestGooglePayPaymentContinuation(
    private val viewModel: TipPostTripViewModel,
    private val intentData: String
) {

    suspend operator fun invoke() {
        when (val result = viewModel.googlePayResolver.resolve(intentData)) {
            is Result2.Failure -> {
                viewModel.events.postValue(Event(UnknownCouponResult()))
            }
            is Result2.Success -> {
                viewModel.submitGooglePayMethod(result.value)
            }
        }
    }
}
