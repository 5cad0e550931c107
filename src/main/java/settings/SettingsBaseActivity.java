/*
 * Fixes the settings view model class for the injected activity base and routes injection to the
 * settings injector.
 */
package settings;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.InjectedActivity;
import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;

/** Hilt base of the settings activity. */
public abstract class SettingsBaseActivity<T extends BaseViewModel> extends InjectedActivity<T> {
    public SettingsBaseActivity() {
        // Hands the base the SettingsViewModel class, whatever T the subclass declares.
        super(app.settings.SettingsViewModel.class);
    }

    /**
     * The component must implement SettingsActivityInjector and this must be a SettingsActivity,
     * or one of the casts throws ClassCastException.
     */
    @Override
    protected void inject(Object component) {
        ((SettingsActivityInjector) component).injectSettingsActivity((SettingsActivity) this);
    }
}
