/*
 * Adapts the coordinator's driver-calling method into a (String) -> EmptyResult function.
 */
package app.booking.navigation2

import com.belronex.core.result.EmptyResult
import io.ElnoViaCoordinatorImpl

/** Callable reference to ElnoViaCoordinatorImpl.callDriver(). */
class CallDriverReference(private val receiver: ElnoViaCoordinatorImpl) : (String) -> EmptyResult {
    /**
     * Passes the phone number through unchanged and returns the coordinator's EmptyResult as is.
     */
    override fun invoke(phoneNumber: String): EmptyResult = receiver.callDriver(phoneNumber)
}
