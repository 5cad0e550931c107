/*
 * Base activity for the login screen that wires Hilt injection and ViewModel creation. The
 * constructor fixes the ViewModel class and registers a listener that injects members once a
 * context is available, using the component returned by generatedComponent.
 */
package calvotia;

import com.belronex.passengerapp.presentation.base.BaseActivity;
import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.login.LoginActivity;

public abstract class HiltLoginBaseActivity<T extends BaseViewModel>
    extends BaseActivity<T>
    implements hiltinternal.GeneratedComponent {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltLoginBaseActivity() {
        // The cast through the raw Class is needed because LoginViewModel.class is not statically
        // a Class<T>.
        super((Class<T>) (Class) LoginViewModel.class);
        // Injection is deferred to the context-available callback, so members are not usable
        // inside this constructor.
        addOnContextAvailableListener(new LoginContextAvailableListener((LoginActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field builds the component manager at most once.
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
        // Wraps the default factory so ViewModels are created through Hilt.
        return hiltviewmodel.HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
