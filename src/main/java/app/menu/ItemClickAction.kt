/*
 * Promo-codes item click handler: posts a menu-item event, then opens promo codes.
 */
package app.menu

import event.Event

class ItemClickAction(
    private val viewModel: MenuViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.events.postValue(Event(MenuItemEvent))
        viewModel.navigator.openPromoCodes()
    }
}
