/*
 * Binds the manage flow's navigator so a tapped wallet card goes straight to selectCard.
 */
package app.booking.navigation2

import com.belronex.core.domain.model.payment.DomainCard
import payment.ManagePaymentMethodsNavigatorImpl

/** A wallet card's actions in the manage flow: ManagePaymentMethodsNavigatorImpl.selectCard(card). */
class GoToWalletSettingsRef(private val receiver: ManagePaymentMethodsNavigatorImpl) : (DomainCard) -> Unit {
    override fun invoke(card: DomainCard): Unit = receiver.selectCard(card)
}
