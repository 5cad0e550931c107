/*
 * Exposes OnboardingFlowHost.onStepCompleted as a suspending callback returning its result as
 * Any?.
 */
package app.booking.navigation2

import onboarding.OnboardingFlowHost

/** Wrapper for onStepCompleted. */
internal class OnStepCompletedAltRef(private val receiver: OnboardingFlowHost) : suspend () -> Any? {
  override suspend fun invoke() = receiver.onStepCompleted()
}
