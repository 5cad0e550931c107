/*
 * Sends a failure to exactly one of two callbacks, depending on whether it is an IOException or a
 * subclass of it.
 */
package errorhandling

import java.io.IOException

/** Runs [onNoConnection] for a network failure, else [onError] with the error. */
fun handleError(error: Throwable, onNoConnection: () -> Unit, onError: (Throwable) -> Unit) {
    if (error is IOException) onNoConnection() else onError(error)
}
