/*
 * Wraps an AccountNavigatorImpl so that invoking this no-argument function calls
 * goToPaymentSelector on it. The result of a completed call is always Unit.
 */
package app.booking.navigation

import app.navigator.AccountNavigator
import io.AccountNavigatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToPaymentSelectorReference(receiver: AccountNavigatorImpl) :
    FunctionReferenceImpl(0, receiver, AccountNavigator::class.java, "goToPaymentSelector", "goToPaymentSelector()V", 0), Function0<Any?> {
    override fun invoke(): Any {
        (receiver as AccountNavigator).goToPaymentSelector()
        return kotlin.Unit
    }
}
