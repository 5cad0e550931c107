/*
 * Suspending callback that calls OnboardingFlowHost.onStepCompleted once and returns its result as
 * Any?.
 */
package app.booking.navigation2

import onboarding.OnboardingFlowHost

/** Wrapper for onStepCompleted. */
internal class OnStepCompletedRef(private val receiver: OnboardingFlowHost) : suspend () -> Any? {
  override suspend fun invoke() = receiver.onStepCompleted()
}
