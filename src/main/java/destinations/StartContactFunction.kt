/*
 * A callable object: invoking it passes the Action, null included, to
 * ManagePaymentMethodsNavigator.onEvent.
 */
package destinations

import app.model.Action
import payment.ManagePaymentMethodsNavigator

/** Hands the manage-payment-methods flow's start action to its navigator. */
class StartContactFunction(private val navigator: ManagePaymentMethodsNavigator) : suspend (Action?) -> Unit {
    override suspend fun invoke(action: Action?) = navigator.onEvent(action)
}
