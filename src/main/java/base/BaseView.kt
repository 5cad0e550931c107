/*
 * Flow activities implement this to receive posted actions, possibly null, while suspended.
 */
package base

import app.model.Action

/** A flow activity's navigator: routes the actions posted to the flow. */
interface BaseView {
    suspend fun onEvent(event: Action?)
}
