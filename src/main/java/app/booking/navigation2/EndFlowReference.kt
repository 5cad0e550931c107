/*
 * Suspend callback around the ElnoVia coordinator's end, identical to EndReference, so callers
 * need a coroutine.
 */
package app.booking.navigation2

import io.ElnoViaCoordinatorImpl

/** Callable reference to ElnoViaCoordinatorImpl.end(). */
class EndFlowReference(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke(): Unit = receiver.end()
}
