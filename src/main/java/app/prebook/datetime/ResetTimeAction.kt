/*
 * A callable object that launches resetTimeCoroutine in the view model's scope on the IO
 * dispatcher, so the reset runs off the main thread.
 */
package app.prebook.datetime

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetTimeAction(private val viewModel: DateTimeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            resetTimeCoroutine(viewModel)
        }
    }
}
