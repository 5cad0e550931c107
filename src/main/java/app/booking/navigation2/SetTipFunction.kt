/*
 * Opens the booking navigator's set-tip step as a no-argument callable.
 */
package app.booking.navigation2

import navigators.BookingNavigator

class SetTipFunction(private val receiver: BookingNavigator) {
    operator fun invoke() = receiver.goToSetTip()
}
