/*
 * Non-suspending callback that forwards to the history coordinator's end, unlike the ElnoVia end
 * references.
 */
package app.booking.navigation2

import app.history.navigation.HistoryCoordinatorImpl

/** Callable reference to HistoryCoordinatorImpl.end(). */
class EndHistoryReference(private val receiver: HistoryCoordinatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.end()
}
