/*
 * Passes the ReceiptViewModel class to InjectedActivity. When handed its component, it casts the
 * component to LauncherActivityInjector and injects itself. Because this is cast to
 * LauncherActivity, any other subclass would throw ClassCastException in inject.
 */
package launcher;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.InjectedActivity;
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;

/** Hilt base of the launcher activity. */
public abstract class LauncherBaseActivity<T extends BaseViewModel> extends InjectedActivity<T> {
    public LauncherBaseActivity() {
        super(app.launcher.ReceiptViewModel.class);
    }

    @Override
    protected void inject(Object component) {
        ((LauncherActivityInjector) component).injectLauncherActivity((LauncherActivity) this);
    }
}
