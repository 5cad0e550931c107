/*
 * Passes the destination-address dismissal to the favourites navigator as a () -> Unit.
 */
package app.booking.navigation2

import app.history.navigation.FavouritesNavigator

class DestinationAddressDismissedFunction(private val receiver: FavouritesNavigator) : () -> Unit {
    override operator fun invoke() = receiver.onDestinationAddressDismissed()
}
