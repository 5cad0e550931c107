/*
 * Wraps an AccountNavigatorImpl as a no-argument callback that calls onCreditCardActionsDismissed
 * through the AccountNavigator interface, then returns Unit.
 */
package app.booking.navigation

import app.navigator.AccountNavigator
import io.AccountNavigatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class OnCreditCardActionsDismissedReference(receiver: AccountNavigatorImpl) : FunctionReferenceImpl(
    0,
    receiver,
    AccountNavigator::class.java,
    "onCreditCardActionsDismissed",
    "onCreditCardActionsDismissed()V",
    0
), Function0<Any> {
    override fun invoke(): Any {
        (receiver as AccountNavigator).onCreditCardActionsDismissed()
        return Unit
    }
}
