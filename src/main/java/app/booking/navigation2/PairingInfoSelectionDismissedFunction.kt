/*
 * Suspends while the credit card navigator handles the pairing info selection being dismissed.
 */
package app.booking.navigation2

import navigators.CreditCardNavigator

class PairingInfoSelectionDismissedFunction(private val receiver: CreditCardNavigator) {
    suspend operator fun invoke() = receiver.onPairingInfoSelectionDismissed()
}
