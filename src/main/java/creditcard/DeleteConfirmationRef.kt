/*
 * Confirm callback for card deletion. It tracks the confirmation, then, if a card is selected,
 * posts LoaderState and deletes that card on an IO coroutine in viewModelScope. A Failure result
 * posts an UnknownCouponResult navigation event. DeleteConfirmationErrorLambda then runs when the
 * job finishes, fails or is cancelled.
 */
package creditcard

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.LoaderState
import rq.UnknownCouponResult
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import outcome.Result

class DeleteConfirmationRef(
    private val receiver: CreditCardActionsViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.showDeleteConfirmation()
        run {
            // The card is captured here, so later changes to selectedCard do not affect this
            // delete. With no card, tracking is the only effect.
            val card = receiver.selectedCard ?: return@run

            val loaderEvents = receiver.loaderEvents
            loaderEvents.postValue(Event(LoaderState))
            val tmp_0 = receiver.viewModelScope.launch(Dispatchers.IO) {
                val result = receiver.cardRepository.deleteCard(card)
                // Only a Failure that is not SignedOut posts the navigation event. Every other
                // result posts nothing here.
                if (!(result is Result.SignedOut) && result is Result.Failure) {
                    receiver.navigateEvents.postValue(Event(UnknownCouponResult()))
                }
            }
            val r = tmp_0
            // Registered after launch. If the job has already finished, the handler runs right
            // away, with null for a normal completion.
            r.invokeOnCompletion(DeleteConfirmationErrorLambda(receiver))
        }
    }
}
