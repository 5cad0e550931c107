/*
 * Adapts the host's finishOnboarding to a no-argument function value.
 */
package app.actions

import onboarding.OnboardingFlowHost

/** Wrapper for finishOnboarding. */
class FinishOnboardingAction(private val receiver: OnboardingFlowHost) : () -> Unit {
    override fun invoke() = receiver.finishOnboarding()
}
