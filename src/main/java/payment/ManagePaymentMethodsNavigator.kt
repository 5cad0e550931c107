/*
 * Declares the commands of the payment methods flow: opening the add, edit and card-actions
 * screens, going back, returning to the list, and ending.
 */
package payment

import com.belronex.core.domain.model.payment.DomainCard
import app.model.Action
import base.BaseView

interface ManagePaymentMethodsNavigator : BaseView {
    fun onResult(params: Action.EditCard)
    fun navigateToAddCard()
    fun navigateBack()
    fun selectCard(card: DomainCard)
    fun closeFlow()
    fun dismissFlow()
    fun navigateToPaymentMethods()
}
