/*
 * Wraps the onboarding flow's add-credit-card step as a no-argument callable.
 */
package app.booking.navigation2

import onboarding.OnboardingFlow

class AddCreditCardFunction2(private val receiver: OnboardingFlow) {
    operator fun invoke() = receiver.goToAddCreditCard()
}
