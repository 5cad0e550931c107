/*
 * A contract for switching a screen's loading flag, with setLoading as its only operation.
 */
package app.state

/** A screen's loading flag. */
interface LoadingState {
    fun setLoading(isLoading: Boolean)
}
