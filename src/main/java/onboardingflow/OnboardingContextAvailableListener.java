package onboardingflow;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity;

public final class OnboardingContextAvailableListener implements contextaware.ContextAvailableListener {
    public final OnboardingBaseActivity activity;

    public OnboardingContextAvailableListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        OnboardingBaseActivity activity = this.activity;
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((OnboardingActivityInjector) activity.generatedComponent()).injectOnboardingActivity((OnboardingActivity) activity);
    }
}
