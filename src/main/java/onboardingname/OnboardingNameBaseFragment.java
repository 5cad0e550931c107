/*
 * Passes the model class to the injected dialog base and injects the names screen through its own
 * entry point.
 */
package onboardingname;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment;
import com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment;

/** Hilt base of the onboarding names screen. */
public abstract class OnboardingNameBaseFragment<T extends BaseViewModel> extends InjectedDialogFragment<T> {
    public OnboardingNameBaseFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    /**
     * The cast limits subclasses to OnboardingNameFragment; any other type throws
     * ClassCastException.
     */
    @Override
    protected void inject(Object component) {
        ((OnboardingNameInjector) component).inject((OnboardingNameFragment) this);
    }
}
