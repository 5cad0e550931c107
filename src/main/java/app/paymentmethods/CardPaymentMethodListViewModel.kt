/*
 * Card version of the payment method list view model. Its internal constructor passes every
 * collaborator except the tracker to PaymentMethodListViewModel in the same order. The overrides
 * only change behaviour: the list can be dismissed, start and resume do nothing, and the two
 * actions each log one analytics event.
 */
package app.paymentmethods

import android.app.Application
import app.analytics.PrimaryActionEvent
import app.analytics.SecondaryActionEvent
import app.booking.navigation2.DismissPaymentSelectorRef
import app.booking.navigation2.GoToAddCreditCardRef
import app.booking.navigation2.GoToCreditCardActionsRef
import app.booking.navigation2.PaymentMethodSelectedRef
import com.belronex.passengerapp.presentation.base.trackAsync
import configuration.ConfigurationRepository
import errors.ErrorMapper
import ui.ScreenRouter
import paymentselection.PaymentMethodSelector
import tracking.AppEventTracker
import tracking.EventTracker

class CardPaymentMethodListViewModel internal constructor(
    app: Application,
    tracker: AppEventTracker,
    router: ScreenRouter,
    paymentMethodSelector: PaymentMethodSelector,
    errorMapper: ErrorMapper,
    paymentMethodSelected: PaymentMethodSelectedRef,
    dismissPaymentSelector: DismissPaymentSelectorRef,
    goAddCreditCard: GoToAddCreditCardRef,
    goToCreditCardActions: GoToCreditCardActionsRef,
    configurationRepository: ConfigurationRepository
) : PaymentMethodListViewModel(
    app,
    router,
    paymentMethodSelector,
    errorMapper,
    paymentMethodSelected,
    dismissPaymentSelector,
    goAddCreditCard,
    goToCreditCardActions,
    configurationRepository
) {

    private val tracker: EventTracker = tracker

    /**
     * Returning true makes OnPaymentMethodItemSelectedAction call onErrorFinished once its
     * selection coroutine ends.
     */
    override fun isDismissible() = true

    /**
     * Left empty, so unlike the wallet list, starting and resuming this list tracks no events.
     */
    override fun onStart() {}

    override fun onPrimaryAction() {
        trackAsync(tracker, PrimaryActionEvent)
    }

    override fun onResume() {}

    /**
     * OnPaymentMethodItemSelectedAction calls this on every tap, before it looks up the item. Each
     * tap therefore logs SecondaryActionEvent, even when the selection does not change.
     */
    override fun onSecondaryAction() {
        trackAsync(tracker, SecondaryActionEvent)
    }

}
