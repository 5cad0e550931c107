/*
 * Declares a single suspending call whose direction argument may be null.
 */
package rm

import app.model.Action

/** A flow's navigator: sets up the flow's navigation graph for the given start direction. */
interface BaseView {
    suspend fun navigateToProfileGraph(direction: Action?)
}
