package about;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.menu.about.presentation.AboutActivity;

/**
 * Hilt base of the AboutActivity: supplies its injection component and the Hilt view model factory.
 */
public abstract class BaseActivity<T extends BaseViewModel>
    extends com.belronex.passengerapp.presentation.base.BaseActivity<T>
    implements hiltinternal.GeneratedComponent {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseActivity() {
        super((Class<T>) (Class) app.about.AboutViewModel.class);
        addOnContextAvailableListener(new AboutActivityContextAvailableListener((AboutActivity) this));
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
