/*
 * Card-editing view model that takes its dependencies through a public constructor and hands them
 * to EditCardViewModel. Right after the inherited logic saves a card, it requests dismissal.
 */
package app.delivery

import al.AccountRepository
import android.app.Application
import app.booking.navigation2.EditCardDismissedFunction
import app.booking.navigation2.PaymentMethodUpdatedFunction
import app.cardedit.EditCardViewModel
import com.belronex.core.domain.model.payment.DomainCard
import ei.ProfileRepository
import l1.CardValidator
import oj.PaymentMethodRepository
import tj.WalletRepository
import xn.ResourceProvider
import tracking.DispatcherProvider

/**
 * Arguments after the named application reach EditCardViewModel by position, so their order must
 * match the superclass parameters. Kotlin accepts this mix only while application stays in its own
 * first position.
 */
class CardSelectionViewModel(
    application: Application,
    dispatcherProvider: DispatcherProvider,
    profileRepository: ProfileRepository,
    paymentMethodRepository: PaymentMethodRepository,
    cardValidator: CardValidator,
    walletRepository: WalletRepository,
    accountRepository: AccountRepository,
    resourceProvider: ResourceProvider,
    editCardDismissedFunction: EditCardDismissedFunction,
    paymentMethodUpdatedFunction: PaymentMethodUpdatedFunction,
) : EditCardViewModel(
    application = application,
    accountRepository,
    resourceProvider,
    cardValidator,
    paymentMethodRepository,
    walletRepository,
    paymentMethodUpdatedFunction,
    profileRepository,
    dispatcherProvider,
    editCardDismissedFunction,
) {
    override fun onCardSaved(card: DomainCard) {
        super.onCardSaved(card)
        requestDismiss()
    }
}
