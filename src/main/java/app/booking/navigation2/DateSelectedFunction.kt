package app.booking.navigation2

import androidx.lifecycle.viewModelScope
import app.history2.PrebookingListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prebooking.DateSelectedCoroutine

/**
 * The coroutine runs on IO within the view model scope and stops when the view model is cleared.
 */
class DateSelectedFunction(private val receiver: PrebookingListViewModel) : () -> Unit {
    override operator fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO, block = DateSelectedCoroutine(receiver, null))
    }
}
