/*
 * Called with the terms fragment, an implementing graph supplies that fragment's injected
 * dependencies.
 */
package app.onboarding.terms

import com.belronex.passengerapp.presentation.screens.onboarding.terms.OnboardingTermsFragment

/** Injection entry point for onboarding's terms step. */
interface TermsInjector {
    fun inject(onboardingTermsFragment: OnboardingTermsFragment)
}
