/*
 * Profile click handler: posts a menu-item event, then opens the user profile screen.
 */
package app.menu

import event.Event

class UserProfileClickReference(
    private val receiver: MenuViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.events.postValue(Event(MenuItemEvent))
        receiver.navigator.openUserProfile()
    }
}
