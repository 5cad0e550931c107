package onboardingflow;

import app.ui.toolbar.ToolbarViewModel;

import com.belronex.passengerapp.presentation.base.BaseActivity;
import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity;

/**
 * Hilt base of the onboarding activity: supplies its injection component and the Hilt view model factory.
 */
public abstract class OnboardingBaseActivity<T extends BaseViewModel>
    extends BaseActivity<T>
    implements hiltinternal.GeneratedComponent {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public OnboardingBaseActivity() {
        super((Class<T>) (Class) ToolbarViewModel.class);
        addOnContextAvailableListener(new OnboardingContextAvailableListener((OnboardingActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hiltviewmodel.HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
