package app.menu

import event.Event

/**
 * Handles support menu item click behaviour.
 */
class SupportItemClickAction(
    private val viewModel: MenuViewModel
) : () -> Unit {

    /**
     * The event is posted before navigating, so observers see it first.
     */
    override fun invoke() {
        viewModel.events.postValue(Event(MenuItemEvent))
        viewModel.navigator.openSupport()
    }
}
