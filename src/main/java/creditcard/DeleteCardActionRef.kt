/*
 * Callable for the delete item. It tracks the delete tap, then posts a DeleteConfirmationRequest
 * on finishEvents whose confirm callback is a DeleteConfirmationRef over the same view model.
 */
package creditcard

import dialog.DeleteConfirmationRequest
import event.Event

class DeleteCardActionRef(
    private val receiver: CreditCardActionsViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.showDeleteDialog()
        run {
            val finishEvents = receiver.finishEvents
            // The card is not captured here. The confirm callback reads selectedCard only when it
            // is invoked.
            val content = DeleteConfirmationRequest(DeleteConfirmationRef(receiver))
            finishEvents.postValue( Event(content) )
        }
    }
}
