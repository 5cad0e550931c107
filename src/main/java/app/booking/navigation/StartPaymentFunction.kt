package app.booking.navigation

import app.model.Action
import app.profile.screen.ProfileScreenNavigator
import app.profile.screen.ProfileScreenNavigatorImpl

/**
 * Wraps ProfileScreenNavigator.navigateToProfileGraph as the profile screen's navigation callback;
 * the receiver is held as the implementation but invoked through the navigator interface.
 */
class StartPaymentFunction(private val receiver: ProfileScreenNavigatorImpl) : suspend (Action?) -> Unit {
    override suspend fun invoke(p1: Action?) = (receiver as ProfileScreenNavigator).navigateToProfileGraph(p1)
}
