/*
 * Wraps the view model's onSkip as a no-argument callback for the skip button.
 */
package app.onboarding.payment

class OnSkipFunctionReference(private val receiver: OnboardingPaymentMethodViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onSkip()
    }
}
