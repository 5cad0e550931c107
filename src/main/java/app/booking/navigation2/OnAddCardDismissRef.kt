/*
 * Gives the add-card form a back callback that steps back in the manage flow.
 */
package app.booking.navigation2

import payment.ManagePaymentMethodsNavigatorImpl

/** Callable reference to ManagePaymentMethodsNavigatorImpl.navigateBack(): the manage flow's add-card form's back. */
class OnAddCardDismissRef(private val receiver: ManagePaymentMethodsNavigatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.navigateBack()
}
