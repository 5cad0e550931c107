package app.menu

import androidx.lifecycle.viewModelScope
import event.Event
import app.analytics.CallMenuEvent
import kotlinx.coroutines.launch
import yx.o0_2

/**
 * Handles a call menu item click behaviour.
 */
class CallMenuClickAction(
    private val viewModel: MenuViewModel
) : () -> Unit {

    /**
     * Tracking runs in its own coroutine, so the call screen opens without waiting for it.
     */
    override fun invoke() {
        viewModel.viewModelScope.launch(o0_2.b) {
            viewModel.useCase.track(CallMenuEvent)
        }
        viewModel.events.postValue(Event(MenuItemEvent))
        viewModel.navigator.openCall()
    }
}
