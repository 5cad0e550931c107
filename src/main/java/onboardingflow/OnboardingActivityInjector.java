/*
 * Lets the generated component inject the onboarding activity; the activity's base casts the
 * component to this type.
 */
package onboardingflow;

import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity;

/**
 * Injection entry point for the onboarding activity.
 */
public interface OnboardingActivityInjector {

    void injectOnboardingActivity(OnboardingActivity params);

}
