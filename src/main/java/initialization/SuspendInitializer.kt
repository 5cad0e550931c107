/*
 * Contract for one start-up step: a single suspending initialize call.
 */
package initialization

/** One of the start-up steps that the application runs in order. */
interface SuspendInitializer {
    suspend fun initialize()
}
