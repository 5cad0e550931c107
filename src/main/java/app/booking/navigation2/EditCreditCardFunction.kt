/*
 * Passes the launch code unchanged to the onboarding flow's edit-credit-card step.
 */
package app.booking.navigation2

import onboarding.OnboardingFlow

class EditCreditCardFunction(private val receiver: OnboardingFlow) {
    operator fun invoke(launchCode: String) {
        return receiver.goToEditCreditCard(launchCode)
    }
}
