package app.booking.navigation2

import androidx.lifecycle.viewModelScope
import app.delivery.DeliveryAddressSetCoroutine
import app.delivery.DeliveryOrderViewModelImpl
import kotlinx.coroutines.launch

/** Wrapper for onDeliveryAddressSet. */
class DeliveryAddressSetRef(private val receiver: DeliveryOrderViewModelImpl) : () -> Unit {
  override fun invoke() {
    // The launch is fire-and-forget with no completion handler, unlike the payment wrapper, and it
    // is cancelled with the view model.
    receiver.viewModelScope.launch(yx.o0_2.b) { DeliveryAddressSetCoroutine(receiver)() }
  }
}
