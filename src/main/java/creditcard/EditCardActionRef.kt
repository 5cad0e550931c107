/*
 * Callable for the edit item. It tracks the edit tap, then, if the selected card has a non-null
 * id, calls requestDismiss and passes Action.EditCard with that id to onAction.
 */
package creditcard

import app.model.Action

class EditCardActionRef(
    private val receiver: CreditCardActionsViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.showEditDialog()
        run {
            val safe = receiver.selectedCard ?: return@run
            val id = safe.id ?: return@run
            val e = Action.EditCard(id)
            // The dismiss is requested before onAction receives the action.
            receiver.requestDismiss()
            receiver.onAction(e)
        }
    }
}
