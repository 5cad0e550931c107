/*
 * Adapts the history coordinator as a function over CreateFavourite actions.
 */
package app.modules

import app.history.navigation.HistoryCoordinator
import app.model.Action

/** Hands the params of a favourite to create on to the next screen. */
class AddFavouriteActionFunction(private val coordinator: HistoryCoordinator) : (Action.CreateFavourite) -> Unit {
    /**
     * Passes the action itself on, unchanged, as the filter params.
     */
    override fun invoke(p1: Action.CreateFavourite) = coordinator.forwardFilterParams(p1)
}
