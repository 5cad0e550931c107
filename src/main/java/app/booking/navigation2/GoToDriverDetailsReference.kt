/*
 * Packages the ElnoVia coordinator's driver-details navigation as a no-argument, non-suspending
 * callback.
 */
package app.booking.navigation2

import io.ElnoViaCoordinatorImpl

/** Callable reference to ElnoViaCoordinatorImpl.goToDriverDetails(). */
class GoToDriverDetailsReference(private val receiver: ElnoViaCoordinatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.goToDriverDetails()
}
