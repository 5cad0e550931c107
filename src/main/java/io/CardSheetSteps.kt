/*
 * Moves the booking screen's navigation between a card's actions sheet, the edit-card form and the
 * security-code form. Each step always runs on the current activity's UI thread. It pops or pushes
 * destinations by id and passes the card's id under the "cardId" argument. Nothing happens when
 * there is no current activity or no NavController.
 */
package io

import androidx.core.os.bundleOf
import app.model.Action
import com.belronex.unitedtaxis.R

// The booking flow's card sheets (on the booking screen's graph): a card's actions (opened by the coordinator's
// goToCreditCardActions) and the card forms.

private fun PlaceBookingCoordinatorImpl.onUi(step: () -> Unit) {
    // With no current activity the step is dropped, not queued for later.
    activityHolder.currentActivity()?.runOnUiThread(step)
}

/**
 * The inclusive pop removes the actions sheet itself, which reveals the page it covered.
 */
fun PlaceBookingCoordinatorImpl.onCreditCardActionsDismissed() = onUi { findNavController()?.popBackStack(R.id.offer_credit_card_actions, true) }

/** The actions sheet's Edit: the edit-card form on that card, in place of the sheet. */
fun PlaceBookingCoordinatorImpl.goToEditCard(params: Action.EditCard) = onUi {
    findNavController()?.run {
        // The sheet is popped first, so back from the form returns to the page under the sheet and
        // not to the sheet.
        popBackStack(R.id.offer_credit_card_actions, true)
        navigate(R.id.offer_edit_card, bundleOf("cardId" to params.id))
    }
}

/** A card the booking must verify again: its form asking for the security code. */
fun PlaceBookingCoordinatorImpl.goToEditCardPaymentValidation(params: Action.EditCard) =
    onUi { findNavController()?.navigate(R.id.offer_edit_card_payment_validation, bundleOf("cardId" to params.id)) }

/** The card forms' back and saved card: back to the page they were opened from. */
fun PlaceBookingCoordinatorImpl.onEditCardDismissed() = onUi {
    // popBackStack returns false when the edit form isn't on the back stack; in that case the
    // security-code form is popped instead.
    findNavController()?.run { if (!popBackStack(R.id.offer_edit_card, true)) popBackStack(R.id.offer_edit_card_payment_validation, true) }
}
