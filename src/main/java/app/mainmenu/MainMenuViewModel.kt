/*
 * Main menu model that reuses the credit card actions view model and adds analytics. Each of the
 * three dialog hooks it overrides sends one tracking event and does nothing else here. The
 * dispatcher provider passed to the base class is also kept as the event tracker.
 */
package app.mainmenu

import android.app.Application
import creditcard.CreditCardActionsViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import creditcard.GoToEditCardReference
import app.booking.navigation.OnCreditCardActionsDismissedReference
import events.DeleteConfirmationShownEvent
import events.DeleteDialogShownEvent
import events.EditDialogShownEvent
import navigation.NavigationHandler
import tracking.DispatcherProvider
import tracking.EventTracker

internal class MainMenuViewModel(
    application: Application,
    onCreditCardActionsDismissed: OnCreditCardActionsDismissedReference,
    goToEditCard: GoToEditCardReference,
    navigationHandler: NavigationHandler,
    dispatcherProvider: DispatcherProvider,
) : CreditCardActionsViewModel(
    application,
    onCreditCardActionsDismissed,
    goToEditCard,
    navigationHandler,
    dispatcherProvider,
) {
    private val eventTracker: EventTracker = dispatcherProvider

    override fun showDeleteConfirmation() = trackAsync(eventTracker, DeleteConfirmationShownEvent)
    override fun showDeleteDialog() = trackAsync(eventTracker, DeleteDialogShownEvent)
    override fun showEditDialog() = trackAsync(eventTracker, EditDialogShownEvent)
}
