/*
 * Starts OnPickupAddressSetJob on IO in the delivery order view model's scope and returns at once;
 * the job stops if that scope is cancelled.
 */
package app.booking.navigation2

import androidx.lifecycle.viewModelScope
import app.delivery.DeliveryOrderViewModelImpl
import app.delivery.OnPickupAddressSetJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickupAddressSetFunction2(private val receiver: DeliveryOrderViewModelImpl) : () -> Unit {
    override operator fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO, block = OnPickupAddressSetJob(receiver, null))
    }
}
