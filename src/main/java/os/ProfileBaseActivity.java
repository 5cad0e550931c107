package os;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity;

/**
 * Hilt base of the ProfileActivity: supplies its injection component and the Hilt view model factory.
 */
public abstract class ProfileBaseActivity<T extends BaseViewModel>
    extends com.belronex.passengerapp.presentation.base.BaseActivity<T>
    implements hiltinternal.GeneratedComponent {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ProfileBaseActivity() {
        super((Class<T>) (Class) app.profile.ProfileScreenViewModel.class);
        addOnContextAvailableListener(new ProfileActivityContextAvailableListener((ProfileActivity) this));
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
