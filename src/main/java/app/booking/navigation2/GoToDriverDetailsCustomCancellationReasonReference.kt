/*
 * Adapts the coordinator's custom-cancellation-reason navigation to a (String?) -> Unit callback.
 */
package app.booking.navigation2

import io.ElnoViaCoordinatorImpl

/** Callable reference to ElnoViaCoordinatorImpl.goToDriverDetailsCustomCancellationReason(). */
class GoToDriverDetailsCustomCancellationReasonReference(private val receiver: ElnoViaCoordinatorImpl) : (String?) -> Unit {
    /**
     * A null reason is accepted and forwarded as null, and no check happens here.
     */
    override fun invoke(reason: String?): Unit = receiver.goToDriverDetailsCustomCancellationReason(reason)
}
