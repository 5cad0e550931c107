/*
 * Callback that starts DeliveryAddressSetCoroutine on the delivery view model's viewModelScope
 * with Dispatchers.IO and returns at once; clearing the view model cancels that coroutine.
 */
package app.booking.navigation2

import androidx.lifecycle.viewModelScope
import app.delivery.DeliveryAddressSetCoroutine
import app.delivery.DeliveryOrderViewModelImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/** Wrapper for onDeliveryAddressSet. */
class DeliveryAddressSetRef(private val receiver: DeliveryOrderViewModelImpl) : () -> Unit {
  override fun invoke() {
    receiver.viewModelScope.launch(Dispatchers.IO) { DeliveryAddressSetCoroutine(receiver)() }
  }
}
