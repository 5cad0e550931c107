/*
 * Turns FavouritesNavigator.onDateDismissed into a no-argument callback a screen can keep.
 */
package app.booking.navigation2

import app.history.navigation.FavouritesNavigator

/** The date and time picker closed: the navigator's onDateDismissed. */
class DateDismissedRef(private val receiver: FavouritesNavigator) : () -> Unit {
    override fun invoke() = receiver.onDateDismissed()
}
