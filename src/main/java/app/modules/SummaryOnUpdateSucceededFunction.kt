/*
 * Exposes onPreBookingUpdateSucceeded as a suspending no-argument function that suspends until the
 * coordinator's call returns.
 */
package app.modules

import app.history.navigation.HistoryCoordinatorImpl

/** Callable reference to HistoryCoordinatorImpl.onPreBookingUpdateSucceeded(). */
class SummaryOnUpdateSucceededFunction(private val receiver: HistoryCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() = receiver.onPreBookingUpdateSucceeded()
}
