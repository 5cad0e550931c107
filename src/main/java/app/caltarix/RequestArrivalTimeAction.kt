/*
 * Launches the view model's arrival-time loader on the main dispatcher in viewModelScope, passing
 * the override time or, when null, the default.
 */
package app.caltarix

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RequestArrivalTimeAction(private val viewModel: CaltaRixViewModel) : () -> Unit {
    override fun invoke() {
        val arrivalTime = viewModel.arrivalTimeOverride ?: viewModel.defaultArrivalTime
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.arrivalTimeLoader(arrivalTime)
        }
    }
}
