/*
 * Wraps a booking navigator so that each invocation opens its call step.
 */
package app.booking.navigation2

import navigators.BookingNavigator

private class CallFunction(private val target: BookingNavigator) : () -> Unit {
    override fun invoke() {
        target.goToCall()
    }
}
