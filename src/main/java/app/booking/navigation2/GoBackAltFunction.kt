/*
 * Calls the onboarding flow's goBack as a no-argument callable.
 */
package app.booking.navigation2

import onboarding.OnboardingFlow

class GoBackAltFunction(private val receiver: OnboardingFlow) {
    operator fun invoke() = receiver.goBack()
}
