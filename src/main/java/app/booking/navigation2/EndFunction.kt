/*
 * Calls the credit card navigator's end step as a no-argument callable.
 */
package app.booking.navigation2

import navigators.CreditCardNavigator

class EndFunction(private val receiver: CreditCardNavigator) {
    operator fun invoke() = receiver.end()
}
