package app.booking.navigation2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.offerscreen.OfferErrorHandler
import app.offerscreen.OfferViewModelImpl
import app.offerscreen.PaymentMethodSelectedCoroutine
import kotlinx.coroutines.Dispatchers

/** Wrapper for onPaymentMethodSelected. */
internal class PaymentMethodSelectedRef(private val receiver: OfferViewModelImpl) : () -> Unit {
  override fun invoke() {
    // Runs the payment-method step on the view model's scope with the dispatcher Dispatchers.IO, so it
    // is cancelled when the view model is cleared; OfferErrorHandler sees every completion, failed
    // or not.
    receiver.viewModelScope.launch(Dispatchers.IO) { PaymentMethodSelectedCoroutine(receiver)() }.invokeOnCompletion(OfferErrorHandler(receiver))
  }
}
