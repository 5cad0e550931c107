/*
 * Booking-flow version of the card actions view model whose three dialog hooks only record
 * analytics events. The constructor hands every dependency to CreditCardActionsViewModel. Each
 * override calls trackAsync with one fixed event and does not call the superclass version.
 */
package app.paymentmethods

import android.app.Application
import app.analytics.DeleteConfirmationEvent
import app.analytics.DeleteDialogEvent
import app.analytics.EditDialogEvent
import app.booking.navigation.CreditCardActionsDismissed
import app.booking.navigation.GoToEditCard
import com.belronex.passengerapp.presentation.base.trackAsync
import creditcard.CreditCardActionsViewModel
import payment.CardRepository
import tracking.AppEventTracker
import tracking.EventTracker

class BookingPaymentMethodListViewModel(
    app: Application,
    credentialActionsDismissed: CreditCardActionsDismissed,
    goToEditCard: GoToEditCard,
    cardRepository: CardRepository,
    tracker: AppEventTracker
) : CreditCardActionsViewModel(
    app, credentialActionsDismissed, goToEditCard, cardRepository, tracker
) {

    /**
     * Holds the tracker typed as EventTracker for trackAsync. The same instance is also passed to
     * the superclass.
     */
    private val tracker: EventTracker = tracker

    override fun showEditDialog() {
        trackAsync(tracker, EditDialogEvent)
    }

    override fun showDeleteDialog() {
        trackAsync(tracker, DeleteDialogEvent)
    }

    override fun showDeleteConfirmation() {
        trackAsync(tracker, DeleteConfirmationEvent)
    }
}
