/*
 * Work-for-us click: posts MenuItemClickedEvent, then navigates to that screen.
 */
package app.menu

import event.Event

class WorkForUsAction(val viewModel: MenuViewModel) : () -> Unit {

    override fun invoke() {
        with(viewModel) {
            events.postValue(Event(MenuItemClickedEvent))
            navigator.openWorkForUs()
        }
    }

}
