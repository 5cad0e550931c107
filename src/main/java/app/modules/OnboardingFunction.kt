/*
 * Makes the onboarding coordinator usable wherever a BookingNavigator is expected.
 */
package app.modules

import app.booking.navigation.BookingNavigator
import app.model.Action
import onboarding.OnboardingCoordinator

/** Binds the onboarding coordinator's start to the onboarding activity's navigation callback. */
class OnboardingFunction(private val navigator: OnboardingCoordinator) : BookingNavigator {
    /**
     * Suspends until start finishes. A null action is passed on as it is.
     */
    override suspend fun invoke(p1: Action?) = navigator.start(p1)
}
