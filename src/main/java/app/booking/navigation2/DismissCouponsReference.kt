/*
 * Turns the coupons navigator's finishActivity call into a no-argument callback that keeps its
 * receiver.
 */
package app.booking.navigation2

import coupons.CouponsNavigator

/** Callable reference to CouponsNavigator.finishActivity(). */
class DismissCouponsReference(private val receiver: CouponsNavigator) : () -> Unit {
    override fun invoke(): Unit = receiver.finishActivity()
}
