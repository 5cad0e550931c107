package app.menu

import event.Event

/**
 * Handles a menu item click behaviour.
 */
class MenuItemClickAction(
    private val viewModel: MenuViewModel
) : () -> Unit {

    /**
     * The event is posted before navigating, so observers see it first.
     */
    override fun invoke() {
        viewModel.events.postValue(Event(MenuItemEvent))
        viewModel.navigator.openMenuItem()
    }
}
