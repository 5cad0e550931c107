/*
 * The component type that the names screen's base casts to when it injects itself.
 */
package onboardingname;

import com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment;

/**
 * Injects the onboarding names screen's dependencies.
 */
public interface OnboardingNameInjector {
    void inject(OnboardingNameFragment onboardingNameFragment);
}
