/*
 * Gives the card form a callback that returns to the payment methods list when a card is saved.
 */
package app.booking.navigation2

import payment.ManagePaymentMethodsNavigatorImpl

/** The saved card's callback in the manage flow: back to the payment methods list (navigateToPaymentMethods()). */
class OnEditCardDismissRef(private val receiver: ManagePaymentMethodsNavigatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.navigateToPaymentMethods()
}
