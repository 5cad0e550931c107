/*
 * A suspending source that callers wait on, one event per awaitEvent call.
 */
package events

/** A stream of events; awaitEvent suspends until the next one. */
interface EventChannel<T> {
    suspend fun awaitEvent(): T
}
