package app.offerscreen

import com.belronex.passengerapp.presentation.base.trackAsync
import events.NativePayBookingFailed
import events.NativePayBookingSucceeded
import events.NativePayDialogAccepted
import payment.PaymentMethod
import on.Result

/**
 * Suspend body of onNativePayDialogAccepted: resolves the native pay method; on success
 * selects it and posts the rebuilt payment method, tracking the outcome either way.
 */
class NativePayDialogAcceptedCoroutine(private val viewModel: OfferViewModelImpl) {
    suspend fun run() {
        viewModel.trackAsync(viewModel.analytics, NativePayDialogAccepted)
        // The method is resolved before any state changes, so a failed resolution leaves
        // selectedPaymentMethod untouched.
        val result = viewModel.paymentMethodResolver.resolve(PaymentMethod(0))
        if (result is Result.Success) {
            // The selection is set before buildPaymentMethod, so the posted value reflects the new
            // method.
            viewModel.selectedPaymentMethod = PaymentMethod(0)
            viewModel.paymentMethodData.postValue(viewModel.buildPaymentMethod())
            viewModel.trackAsync(viewModel.analytics, NativePayBookingSucceeded)
        } else if (result is Result.Failure) {
            viewModel.trackAsync(viewModel.analytics, NativePayBookingFailed)
        }
    }
}
