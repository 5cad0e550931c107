/*
 * Wallet version of the payment method list view model. It hands the wallet router and selector to
 * PaymentMethodListViewModel, with EmptyAction as the selected-method callback. It passes the
 * add-wallet, add-card and wallet-settings refs in the slots where the card list passes its
 * dismiss, add-credit-card and card-actions refs. Every lifecycle and action hook here only
 * records a wallet analytics event.
 */
package app.paymentmethods

import android.app.Application
import app.analytics.wallet.WalletPrimaryActionEvent
import app.analytics.wallet.WalletResumeEvent
import app.analytics.wallet.WalletSecondaryActionEvent
import app.analytics.wallet.WalletStartEvent
import app.booking.navigation2.GoToAddCardRef
import app.booking.navigation2.GoToAddWalletRef
import app.booking.navigation2.GoToWalletSettingsRef
import com.belronex.passengerapp.presentation.base.trackAsync
import configuration.ConfigurationRepository
import errors.ErrorMapper
import ui.WalletRouter
import paymentselection.WalletPaymentMethodSelector
import tracking.EventTracker
import tracking.WalletEventTracker

class WalletPaymentMethodListViewModel(
    app: Application,
    tracker: WalletEventTracker,
    router: WalletRouter,
    walletPaymentMethodSelector: WalletPaymentMethodSelector,
    errorMapper: ErrorMapper,
    goAddCard: GoToAddCardRef,
    goToAddWallet: GoToAddWalletRef,
    goToWalletSettings: GoToWalletSettingsRef,
    configurationRepository: ConfigurationRepository
) : PaymentMethodListViewModel(
    app,
    router,
    walletPaymentMethodSelector,
    errorMapper,
    EmptyAction,
    goToAddWallet,
    goAddCard,
    goToWalletSettings,
    configurationRepository
) {

    /**
     * The WalletEventTracker is kept as an EventTracker so trackAsync can take it.
     */
    private val tracker: EventTracker = tracker

    /**
     * Returning false means OnPaymentMethodItemSelectedAction skips onErrorFinished after a
     * selection completes.
     */
    override fun isDismissible() = false

    /**
     * Unlike the card list, start and resume are both tracked here.
     */
    override fun onStart() {
        trackAsync(tracker, WalletStartEvent)
    }

    override fun onPrimaryAction() {
        trackAsync(tracker, WalletPrimaryActionEvent)
    }

    override fun onResume() {
        trackAsync(tracker, WalletResumeEvent)
    }

    /**
     * Fired on every item tap by OnPaymentMethodItemSelectedAction, even when the selection is
     * unchanged.
     */
    override fun onSecondaryAction() {
        trackAsync(tracker, WalletSecondaryActionEvent)
    }

}
