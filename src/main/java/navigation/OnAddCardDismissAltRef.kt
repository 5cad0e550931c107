/*
 * Wraps the manage-payments navigator as a card callback; the card is ignored and only the return
 * to the list happens.
 */
package navigation

import com.belronex.core.domain.model.payment.DomainCard
import payment.ManagePaymentMethodsNavigatorImpl

/** The added card's callback in the manage flow: back to the payment methods list (navigateToPaymentMethods()). */
class OnAddCardDismissAltRef(private val receiver: ManagePaymentMethodsNavigatorImpl) : (DomainCard) -> Unit {
    override fun invoke(card: DomainCard): Unit = receiver.navigateToPaymentMethods()
}
