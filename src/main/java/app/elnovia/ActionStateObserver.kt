/*
 * On each source change, posts the view model's recomputed buttonState to the mediator and ignores
 * the emitted value.
 */
package app.elnovia

import androidx.lifecycle.MediatorLiveData
import app.autocomplete.ButtonState

class ActionStateObserver(
    private val sl: MediatorLiveData<ButtonState>,
    private val viewModel: BaseElnoViaViewModel
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        sl.postValue(viewModel.buttonState())
    }
}
