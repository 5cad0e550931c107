/*
 * Credit card actions view model whose delete-confirmation, delete-dialog and edit-dialog hooks
 * only record analytics events. Everything else, including the constructor wiring, comes from
 * CreditCardActionsViewModel, which receives the same dependencies.
 */
package app.tips.viewmodel

import android.app.Application
import analytics.DefaultEventTracker
import analytics.EventTracker
import com.belronex.passengerapp.presentation.base.trackAsync
import creditcard.CreditCardActionsViewModel
import app.booking.navigation.OnCreditCardActionsDismissedReference
import app.booking.navigation.GoToEditCardReference
import cards.CardRepository
import events.ShowDeleteConfirmationEvent
import events.ShowDeleteDialogEvent
import events.ShowEditDialogEvent

class TipsViewModel(
    application: Application,
    dismissActionReceiver: OnCreditCardActionsDismissedReference,
    editCardNavigator: GoToEditCardReference,
    cardRepository: CardRepository,
    analytics: DefaultEventTracker,
) : CreditCardActionsViewModel(
    application,
    dismissActionReceiver,
    editCardNavigator,
    cardRepository,
    analytics,
) {

    /**
     * Keeps the tracker typed as EventTracker for the trackAsync calls below; the same instance is
     * also passed to the base class.
     */
    private val analytics: EventTracker = analytics

    /**
     * Each override sends one fixed event object and shows nothing itself.
     */
    override fun showDeleteConfirmation() {
        trackAsync(analytics, ShowDeleteConfirmationEvent)
    }

    override fun showDeleteDialog() {
        trackAsync(analytics, ShowDeleteDialogEvent)
    }

    override fun showEditDialog() {
        trackAsync(analytics, ShowEditDialogEvent)
    }
}
