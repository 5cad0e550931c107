/*
 * A Runnable whose run returns at once without doing any work.
 */
package app.storage

internal class NoOpTask : Runnable {
    override fun run() {
        // no-op
    }
}
