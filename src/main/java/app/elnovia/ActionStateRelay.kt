/*
 * Behaves like ActionStateObserver: it ignores the emitted flag and posts a freshly computed
 * buttonState to the mediator.
 */
package app.elnovia

import androidx.lifecycle.MediatorLiveData
import app.autocomplete.ButtonState

class ActionStateRelay(
    private val sl: MediatorLiveData<ButtonState>,
    private val viewModel: BaseElnoViaViewModel
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        sl.postValue(viewModel.buttonState())
    }
}
