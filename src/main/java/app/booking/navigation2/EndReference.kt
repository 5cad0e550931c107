/*
 * Wraps the ElnoVia coordinator's end as a suspend function value, and EndFlowReference matches
 * it.
 */
package app.booking.navigation2

import io.ElnoViaCoordinatorImpl

/** Callable reference to ElnoViaCoordinatorImpl.end(). */
class EndReference(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke(): Unit = receiver.end()
}
