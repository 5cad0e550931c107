/*
 * Validates a payment method id from an intent: on success the validated value goes to
 * requestBookingUseCase.execute and requestBooking runs, and on failure an UnknownCouponResult
 * navigation event is posted.
 */
package app.pairing.finalization

import rq.UnknownCouponResult
import event.Event
import outcome.Outcome.Failure
import outcome.Outcome.Success

internal suspend fun PairingFinalizationViewModel.requestGooglePayPaymentMethodFromIntent(paymentMethodId: String) {
    when (val result = pairingCodeValidator.validate(paymentMethodId)) {
        is Success -> {
            requestBookingUseCase.execute(result.value)
            requestBooking()
        }

        is Failure -> {
            navigateEvents.postValue(Event(UnknownCouponResult()))
        }
    }
}
