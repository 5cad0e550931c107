/*
 * Lets the history coordinator serve wherever a BookingNavigator is expected.
 */
package app.modules

import app.booking.navigation.BookingNavigator
import app.history.navigation.HistoryCoordinator
import app.model.Action

/** The history screen's navigation callback: the coordinator sets up the history graph. */
class HistoryCoordinatorRef(private val coordinator: HistoryCoordinator) : BookingNavigator {
    /**
     * Hands the action, which may be null, straight to setNavGraph and returns its result.
     */
    override suspend fun invoke(p1: Action?) = coordinator.setNavGraph(p1)
}
