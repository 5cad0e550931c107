/*
 * Launches UpdateDateCoroutine and DateSelectedCoroutine as two separate IO jobs in the delivery
 * order view model's scope; they run concurrently with no order between them and stop if that
 * scope is cancelled.
 */
package app.booking.navigation2

import androidx.lifecycle.viewModelScope
import app.delivery.DeliveryOrderViewModelImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.delivery.DateSelectedCoroutine
import app.delivery.UpdateDateCoroutine

class DateSelectedAltFunction(private val receiver: DeliveryOrderViewModelImpl) : () -> Unit {
    override operator fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO, block = UpdateDateCoroutine(receiver, null))
        receiver.viewModelScope.launch(Dispatchers.IO, block = DateSelectedCoroutine(receiver, null))
    }
}
