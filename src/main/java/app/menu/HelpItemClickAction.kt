package app.menu

import event.Event

/**
 * Handles help menu item click behaviour.
 */
class HelpItemClickAction(
    private val viewModel: MenuViewModel
) : () -> Unit {

    /**
     * The event is posted before navigating, so observers see it first.
     */
    override fun invoke() {
        viewModel.events.postValue(Event(MenuItemEvent))
        viewModel.navigator.openHelp()
    }
}
