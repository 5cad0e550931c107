/*
 * Exposes the host's onStepCompleted as a suspend function value, so callers wait for it to
 * finish.
 */
package app.actions

import onboarding.OnboardingFlowHost

/** Wrapper for onStepCompleted: accepting the terms completes their onboarding step. */
class SubmitTermsAction(private val receiver: OnboardingFlowHost) : suspend () -> Unit {
    override suspend fun invoke() = receiver.onStepCompleted()
}
