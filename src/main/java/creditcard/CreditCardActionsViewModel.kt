/*
 * Backs a bottom sheet of actions for one selected card. The edit and delete items are built once
 * in init, and each is wired to a callable that acts on this view model when clicked. loadCards
 * offers them only while selectedCard is valid. The show methods only track analytics events
 * through errorHandler. The callables do the dismissing, confirming and deleting, reading
 * selectedCard at click time.
 */
package creditcard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.PaymentMethodDeleteConfirmedEvent
import app.analytics.PaymentMethodDeleteEvent
import app.analytics.PaymentMethodEditSelectedEvent
import app.model.Action
import raltarix.CardSheetViewModel
import cards.isValid
import toolbar.NavigationIcon
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R
import event.Event
import payment.CardRepository
import search.BottomSheetItem
import search.CardActionId
import strings.getString
import tracking.EventTracker

open class CreditCardActionsViewModel(
    application: Application,
    requestDismiss: () -> Unit,
    val onAction: (Action.EditCard) -> Unit,
    val cardRepository: CardRepository,
    val errorHandler: EventTracker
) : CardSheetViewModel(application, requestDismiss) {
    /**
     * Set from outside and read again on every loadCards call and item click, so changing it
     * changes what later clicks act on.
     */
    var selectedCard: DomainCard? = null
    /**
     * Label edit_label, no icon, id CardActionId.EDIT.
     */
    private val editItem: BottomSheetItem
    /**
     * Label generic_delete, trash icon, id CardActionId.DELETE.
     */
    val deleteItem: BottomSheetItem
    /**
     * Receives a CreditCardActionsEmpty event from DeleteConfirmationErrorLambda each time a
     * delete job completes.
     */
    val actions = MutableLiveData<Event<CreditCardActionsEmpty>>()

    init {
        // Each callable holds this view model itself, not a copy of the card, so a click uses the
        // current selectedCard.
        editItem = BottomSheetItem(
            getString(R.string.edit_label),
            EditCardActionRef(this),
            null,
            CardActionId.EDIT
        )
        var tmp_1 = getString(R.string.generic_delete)
        var tmp_2 = NavigationIcon(R.drawable.ic_trash)
        deleteItem = BottomSheetItem(
            tmp_1,
            DeleteCardActionRef(this),
            tmp_2,
            CardActionId.DELETE
        )
    }

    /**
     * Gives the edit and delete items, only when the selected card is non-null and valid; otherwise
     * the list is empty.
     */
    override fun loadCards(): List<BottomSheetItem> {
        // A new list on each call. A valid card gives [edit, delete] in that order.
        val tmp = ArrayList<BottomSheetItem>()
        val arrayList = tmp
        run {
            var tmp_0 = selectedCard
            // A null card counts as invalid through the false fallback.
            val isCardValid = tmp_0?.isValid() ?: false
            if (isCardValid) {
                arrayList.add(editItem)
                arrayList.add(deleteItem)
            }
        }
        return arrayList
    }

    /**
     * Called by DeleteConfirmationRef before it checks for a card, so it is tracked even when
     * nothing is deleted.
     */
    open fun showDeleteConfirmation() {
        trackAsync(errorHandler, PaymentMethodDeleteConfirmedEvent)
    }

    /**
     * Called by DeleteCardActionRef before it posts the confirmation request.
     */
    open fun showDeleteDialog() {
        trackAsync(errorHandler, PaymentMethodDeleteEvent)
    }

    /**
     * Called by EditCardActionRef first, even when no card or id is available.
     */
    open fun showEditDialog() {
        trackAsync(errorHandler, PaymentMethodEditSelectedEvent)
    }
}
