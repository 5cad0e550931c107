package app.booking.navigation2

import androidx.lifecycle.viewModelScope
import prebooking.EditPrebookingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prebooking.DateSelectedCoroutine

/**
 * The edit screen (the history's or the booking screen's) shows the picked time. The coroutine runs on IO within the view model scope and stops when the view model is cleared.
 */
class DateSelectedFunction(private val receiver: EditPrebookingViewModel) : () -> Unit {
    override operator fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO, block = DateSelectedCoroutine(receiver, null))
    }
}
