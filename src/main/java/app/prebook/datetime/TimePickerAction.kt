/*
 * A callable object that, when invoked, launches ShowTimePickerCoroutine on the main dispatcher
 * within the view model's scope.
 */
package app.prebook.datetime

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimePickerAction(private val viewModel: DateTimeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            ShowTimePickerCoroutine(viewModel)
        }
    }
}
