/*
 * Completion handler for the delete job. Whatever the cause, including null on normal completion,
 * it posts ErrorDetail to loaderEvents, posts CreditCardActionsEmpty to actions, then calls
 * requestDismiss.
 */
package creditcard

import com.belronex.passengerapp.presentation.base.ErrorDetail
import event.Event

class DeleteConfirmationErrorLambda(
    val receiver: CreditCardActionsViewModel
) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        val loaderEvents = receiver.loaderEvents
        loaderEvents.postValue(Event(ErrorDetail))
        run {
            val actions = receiver.actions
            actions.postValue(Event(CreditCardActionsEmpty))
        }
        // Called last, after both events have been posted.
        receiver.requestDismiss()
    }
}
