/*
 * Adapts OnboardingFlowHost.goBack to a no-argument callback returning Unit, once per invoke.
 */
package app.booking.navigation2

import onboarding.OnboardingFlowHost

/** Wrapper for goBack. */
internal class GoBackRef(private val receiver: OnboardingFlowHost) : () -> Unit {
  override fun invoke() {
    receiver.goBack()
  }
}
