/*
 * Makes the navigator's onDateDismissed a plain no-argument callback for the date picker.
 */
package app.booking.navigation2

import navigators.AccountNavigator

/** Wrapper for onDateDismissed on the delivery's navigator: the date picker closes. */
class FavouriteDateDismissedRef(private val receiver: AccountNavigator) : () -> Unit {
    override fun invoke() = receiver.onDateDismissed()
}
