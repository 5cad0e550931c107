/*
 * Zero-argument callback that runs the tip's action, or does nothing when the action is null.
 */
package app.tips.compose

import bridator.TipItem

class TipActionInvoker(
    private val tip: TipItem
) : Function0<Unit> {
    override fun invoke() {
        tip.action?.invoke()
    }
}
