/*
 * Wraps an AccountNavigatorImpl as a one-argument callback that forwards an Action.EditCard to
 * goToEditCardPaymentValidation and returns Unit. Any other argument type makes invoke throw
 * ClassCastException.
 */
package app.booking.navigation

import app.navigator.AccountNavigator
import app.model.Action
import io.AccountNavigatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToEditCardPaymentValidationReference(receiver: AccountNavigatorImpl) : FunctionReferenceImpl(
    1,
    receiver,
    AccountNavigator::class.java,
    "goToEditCardPaymentValidation",
    "goToEditCardPaymentValidation(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditCard;)V",
    0
), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (receiver as AccountNavigator).goToEditCardPaymentValidation(p1 as Action.EditCard)
        return kotlin.Unit
    }
}
