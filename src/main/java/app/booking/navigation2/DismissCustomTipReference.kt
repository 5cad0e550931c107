/*
 * Binds a TipNavigatorImpl into a no-argument callback for dismissing a custom tip.
 */
package app.booking.navigation2

import tip.TipNavigator
import tip.TipNavigatorImpl

/** Callable reference to TipNavigator.onDismissCustomTip(). */
class DismissCustomTipReference(private val receiver: TipNavigatorImpl) : () -> Unit {
    /**
     * The cast routes the call through the TipNavigator interface type.
     */
    override fun invoke(): Unit = (receiver as TipNavigator).onDismissCustomTip()
}
