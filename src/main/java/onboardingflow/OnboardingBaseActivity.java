/*
 * Gives the onboarding activity its injection step and a fixed model class.
 */
package onboardingflow;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.InjectedActivity;
import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity;

/** Hilt base of the onboarding activity. */
public abstract class OnboardingBaseActivity<T extends BaseViewModel> extends InjectedActivity<T> {
    public OnboardingBaseActivity() {
        // The model class is always the toolbar model, whatever T is.
        super(app.ui.toolbar.ToolbarViewModel.class);
    }

    /**
     * Only OnboardingActivity may extend this; the cast throws for any other subclass.
     */
    @Override
    protected void inject(Object component) {
        ((OnboardingActivityInjector) component).injectOnboardingActivity((OnboardingActivity) this);
    }
}
