/*
 * Gives the wallet list a no-argument callback that ends the manage flow through its navigator.
 */
package app.booking.navigation2

import payment.ManagePaymentMethodsNavigatorImpl

/** The wallet list's dismissal in the manage flow: ManagePaymentMethodsNavigatorImpl.closeFlow(). */
class GoToAddWalletRef(private val receiver: ManagePaymentMethodsNavigatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.closeFlow()
}
