/*
 * Starts OnDestinationAddressSetJob on the IO dispatcher in the prebooking list view model's scope
 * and returns at once; the job is cancelled along with that scope.
 */
package app.booking.navigation2

import androidx.lifecycle.viewModelScope
import app.history2.PrebookingListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.history2.OnDestinationAddressSetJob

class DestinationAddressSetFunction(private val receiver: PrebookingListViewModel) : () -> Unit {
    override operator fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO, block = OnDestinationAddressSetJob(receiver, null))
    }
}
