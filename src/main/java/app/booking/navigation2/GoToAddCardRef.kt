/*
 * Gives the payment methods screen a no-argument callback that opens the add-card form.
 */
package app.booking.navigation2

import payment.ManagePaymentMethodsNavigatorImpl

/** Callable reference to ManagePaymentMethodsNavigatorImpl.navigateToAddCard(). */
class GoToAddCardRef(private val receiver: ManagePaymentMethodsNavigatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.navigateToAddCard()
}
