/*
 * Turns a remove request into the coordinator's delete dialog; nothing is deleted here.
 */
package app.modules

import app.history.navigation.HistoryCoordinator

/** Asks before a favourite is removed: the coordinator shows the delete dialog. */
class RemoveFavouriteActionFunction(private val coordinator: HistoryCoordinator) : () -> Unit {
    override fun invoke() = coordinator.showDeleteDialog()
}
