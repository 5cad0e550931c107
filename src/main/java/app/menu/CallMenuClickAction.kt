/*
 * Call item click handler: starts analytics tracking without waiting for it, then posts a
 * menu-item event and opens the call screen.
 */
package app.menu

import androidx.lifecycle.viewModelScope
import event.Event
import app.analytics.CallMenuEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Handles a call menu item click behaviour.
 */
class CallMenuClickAction(
    private val viewModel: MenuViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.useCase.track(CallMenuEvent)
        }
        viewModel.events.postValue(Event(MenuItemEvent))
        viewModel.navigator.openCall()
    }
}
