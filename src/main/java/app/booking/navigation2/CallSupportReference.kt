/*
 * Wraps the coordinator's support-call method as a no-argument function that hands back whatever
 * EmptyResult the coordinator returns.
 */
package app.booking.navigation2

import com.belronex.core.result.EmptyResult
import io.ElnoViaCoordinatorImpl

/** Callable reference to ElnoViaCoordinatorImpl.callSupport(). */
class CallSupportReference(private val receiver: ElnoViaCoordinatorImpl) : () -> EmptyResult {
    override fun invoke(): EmptyResult = receiver.callSupport()
}
