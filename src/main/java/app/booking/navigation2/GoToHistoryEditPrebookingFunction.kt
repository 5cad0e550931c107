/*
 * Opens history's edit prebooking step on the favourites navigator with no arguments.
 */
package app.booking.navigation2

import app.history.navigation.FavouritesNavigator

class GoToHistoryEditPrebookingFunction(private val receiver: FavouritesNavigator) {
    operator fun invoke() = receiver.goToHistoryEditPrebooking()
}
