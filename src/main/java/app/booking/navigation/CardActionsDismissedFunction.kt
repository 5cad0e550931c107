/*
 * Turns ManagePaymentMethodsNavigator.onCreditCardActionsDismissed into a no-argument callback
 * that is built from a ManagePaymentMethodsNavigatorImpl.
 */
package app.booking.navigation

import kotlin.jvm.internal.j_2
import payment.ManagePaymentMethodsNavigator
import payment.ManagePaymentMethodsNavigatorImpl

class CardActionsDismissedFunction(navigator: ManagePaymentMethodsNavigatorImpl) :
    j_2(0, navigator, ManagePaymentMethodsNavigator::class.java, "onCreditCardActionsDismissed", "onCreditCardActionsDismissed()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        (this.receiver as ManagePaymentMethodsNavigator).onCreditCardActionsDismissed()
        // Unit is returned because the navigator method yields nothing, while Function0 must
        // produce a value.
        return Unit
    }
}
