/*
 * Specializes the payment-methods view model for the booking screen. Card listing, selection,
 * adding and card actions are all handed to the parent constructor. What is added here is
 * reporting the booking component when the screen is created, plus fixed answers for the other
 * screen lifecycle hooks.
 */
package app.booking

import analytics.AnalyticsProvider
import android.app.Application
import app.booking.navigation2.AddCreditCardFunction
import app.booking.navigation2.CardListFunction
import app.booking.navigation2.CardSelectionFunction
import app.booking.navigation2.CreditCardActionsFunction
import app.paymentmethods.PaymentMethodsViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import components.ComponentBase
import configuration.ConfigurationRepository
import reporting.ErrorReporter
import tracking.EventTracker
import ui.ResourceProvider

class BookingViewModel(
    application: Application,
    private val navigator: EventTracker,
    resourceProvider: ResourceProvider,
    errorReporter: ErrorReporter,
    analyticsProvider: AnalyticsProvider,
    cardListFunction: CardListFunction,
    cardSelectionFunction: CardSelectionFunction,
    addCreditCardFunction: AddCreditCardFunction,
    creditCardActionsFunction: CreditCardActionsFunction,
    configurationRepository: ConfigurationRepository,
) : PaymentMethodsViewModel(
    application,
    resourceProvider,
    errorReporter,
    analyticsProvider,
    cardListFunction,
    cardSelectionFunction,
    addCreditCardFunction,
    creditCardActionsFunction,
    configurationRepository,
) {

    override fun onScreenCreated() {
        // Reports ComponentBase.BOOKING through the navigator each time the screen is created.
        trackAsync(navigator, ComponentBase.BOOKING)
    }

    /**
     * Showing, hiding and clearing do no booking-specific work, so these overrides stay empty.
     */
    override fun onScreenShown() {
    }

    override fun onScreenHidden() {
    }

    /**
     * Back navigation is always allowed on this screen.
     */
    override fun isBackEnabled() = true

    override fun onCleared() {
    }
}
