/*
 * Passes the pickup-address dismissal to the account navigator as a () -> Unit.
 */
package app.booking.navigation2

import navigators.AccountNavigator

class PickupAddressDismissedFunction2(private val receiver: AccountNavigator) : () -> Unit {
    override operator fun invoke() = receiver.onPickupAddressDismissed()
}
