/*
 * Injection target the onboarding email base fragment casts its component to.
 */
package app.onboarding.email;

import com.belronex.passengerapp.presentation.screens.onboarding.email.OnboardingEmailFragment;

public interface OnboardingEmailInjector {
    void inject(OnboardingEmailFragment onboardingEmailFragment);
}
