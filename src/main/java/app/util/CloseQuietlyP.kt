/*
 * Closes a resource and discards any Exception thrown by close. An Error still propagates.
 */
package app.util

import java.io.Closeable

/** Closes [closeable], ignoring any failure while closing. */
fun closeQuietly(closeable: Closeable) {
    try {
        closeable.close()
    } catch (_: Exception) {
    }
}
