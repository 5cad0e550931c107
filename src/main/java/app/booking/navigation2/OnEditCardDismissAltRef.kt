/*
 * Gives the edit-card form a back callback that steps back in the manage flow.
 */
package app.booking.navigation2

import payment.ManagePaymentMethodsNavigatorImpl

/** Callable reference to ManagePaymentMethodsNavigatorImpl.navigateBack(): the manage flow's edit-card form's back. */
class OnEditCardDismissAltRef(private val receiver: ManagePaymentMethodsNavigatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.navigateBack()
}
