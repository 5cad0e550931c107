package settings;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;

public final class SettingsActivityContextAvailableListener implements contextaware.ContextAvailableListener {
    public final SettingsBaseActivity activity;

    public SettingsActivityContextAvailableListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SettingsBaseActivity activity = this.activity;
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((SettingsActivityInjector) activity.generatedComponent()).injectSettingsActivity((SettingsActivity) activity);
    }
}
