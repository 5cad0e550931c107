/*
 * Runs the coupon use case on the intent string. On success it validates the value and submits the
 * booking; on failure it posts an unknown-coupon event.
 */
package app.delivery

import common.Event
import rq.UnknownCouponResult
import on.Result

suspend fun DeliveryOrderViewModelImpl.requestGooglePayPaymentMethodFromIntent(intent: String) {
    when (val result = couponUseCase(intent)) {
        is Result.Success -> {
            paymentValidator(result.value)
            submitBooking()
        }
        is Result.Failure -> navigateEvents.postValue(Event(UnknownCouponResult()))
    }
}
