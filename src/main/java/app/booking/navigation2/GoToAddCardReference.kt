/*
 * Adapts the payment-methods navigator's add-card navigation into a no-argument callback bound to
 * that navigator.
 */
package app.booking.navigation2

import payment.ManagePaymentMethodsNavigatorImpl

/** Callable reference to ManagePaymentMethodsNavigatorImpl.goToAddCard(). */
class GoToAddCardReference(private val receiver: ManagePaymentMethodsNavigatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.goToAddCard()
}
