/*
 * No-argument callable that sends the onboarding flow back through goBack.
 */
package app.booking.navigation2

import onboarding.OnboardingFlow

class GoBackFunction(private val receiver: OnboardingFlow) {
    operator fun invoke() = receiver.goBack()
}
