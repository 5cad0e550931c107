/*
 * Adapts the ElnoVia coordinator's call-dismissed handler into a plain no-argument callback with
 * no result.
 */
package app.booking.navigation2

import io.ElnoViaCoordinatorImpl

/** Callable reference to ElnoViaCoordinatorImpl.onCallDismissed(). */
class CallDismissedReference(private val receiver: ElnoViaCoordinatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.onCallDismissed()
}
