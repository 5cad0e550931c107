package launcher;

import com.belronex.passengerapp.presentation.base.BaseActivity;
import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;

/**
 * Base for the launcher activity that builds its own injection component and routes view model
 * creation through Hilt.
 */
public abstract class LauncherBaseActivity<T extends BaseViewModel>
    extends BaseActivity<T>
    implements hiltinternal.GeneratedComponent {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public LauncherBaseActivity() {
        super((Class<T>) (Class) app.launcher.ReceiptViewModel.class);
        addOnContextAvailableListener(context -> {
            if (injected) {
                return;
            }
            injected = true;
            ((LauncherActivityInjector) generatedComponent()).injectLauncherActivity((LauncherActivity) this);
        });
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
