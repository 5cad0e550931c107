/*
 * Wraps the coupons navigator as a suspending function of an optional action.
 */
package app.modules

import app.model.Action
import coupons.CouponsNavigator

/** Binds CouponsNavigator.navigateToCoupons to the promo-code flow's navigation callback. */
class NavigateToCouponsFunction(private val navigator: CouponsNavigator) : suspend (Action?) -> Unit {
    /**
     * A null action is passed through unchanged.
     */
    override suspend fun invoke(action: Action?) = navigator.navigateToCoupons(action)
}
