/*
 * Reports the edit-card dismissal to the account navigator as a no-argument callable.
 */
package app.booking.navigation2

import navigators.AccountNavigator

class EditCardDismissedFunction(private val receiver: AccountNavigator) {
    operator fun invoke() = receiver.onEditCardDismissed()
}
