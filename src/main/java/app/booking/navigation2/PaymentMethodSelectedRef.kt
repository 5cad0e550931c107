package app.booking.navigation2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.offerscreen.OfferErrorHandler
import app.offerscreen.OfferViewModelImpl
import app.offerscreen.PaymentMethodSelectedCoroutine

/** Wrapper for onPaymentMethodSelected. */
internal class PaymentMethodSelectedRef(private val receiver: OfferViewModelImpl) : () -> Unit {
  override fun invoke() {
    // Runs the payment-method step on the view model's scope with the dispatcher yx.o0_2.b, so it
    // is cancelled when the view model is cleared; OfferErrorHandler sees every completion, failed
    // or not.
    receiver.viewModelScope.launch(yx.o0_2.b) { PaymentMethodSelectedCoroutine(receiver)() }.invokeOnCompletion(OfferErrorHandler(receiver))
  }
}
