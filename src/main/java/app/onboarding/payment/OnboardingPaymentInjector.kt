/*
 * Called with the payment-method fragment, an implementing graph supplies that fragment's injected
 * dependencies.
 */
package app.onboarding.payment

import com.belronex.passengerapp.presentation.screens.onboarding.payment.OnboardingPaymentMethodFragment

/** Injection entry point for onboarding's payment-method step. */
interface OnboardingPaymentInjector {
    fun inject(onboardingPaymentMethodFragment: OnboardingPaymentMethodFragment)
}
