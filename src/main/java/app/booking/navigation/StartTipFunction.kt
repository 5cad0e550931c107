package app.booking.navigation

import app.model.Action
import tip.TipNavigator
import tip.TipNavigatorImpl

/**
 * Binds TipNavigator.start to a navigation callback.
 */
class StartTipFunction(private val navigator: TipNavigatorImpl) : BookingNavigator {
    /**
     * start's result is returned unchanged.
     */
    override suspend fun invoke(p1: Action?) = (navigator as TipNavigator).start(p1)
}
