/*
 * Adapts ManagePaymentMethodsNavigator.goToEditCard into a one-argument callback built from a
 * ManagePaymentMethodsNavigatorImpl.
 */
package app.booking.navigation

import app.model.Action
import kotlin.jvm.internal.j_2
import payment.ManagePaymentMethodsNavigator
import payment.ManagePaymentMethodsNavigatorImpl

class GoToEditCardFunction(navigator: ManagePaymentMethodsNavigatorImpl) :
    j_2(1, navigator, ManagePaymentMethodsNavigator::class.java, "goToEditCard", "goToEditCard(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditCard;)V", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (this.receiver as ManagePaymentMethodsNavigator).goToEditCard(p1 as Action.EditCard)
        return Unit
    }
}
