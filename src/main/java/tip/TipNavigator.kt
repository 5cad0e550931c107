/*
 * Declares the tips flow navigation: a suspend start with an optional action, and dismissal of the
 * custom tip.
 */
package tip

import app.model.Action

/** Navigation of the tips flow. */
interface TipNavigator {
    suspend fun start(action: Action?)
    fun onDismissCustomTip()
}
