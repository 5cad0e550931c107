package about;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.menu.about.presentation.AboutActivity;

public final class AboutActivityContextAvailableListener implements contextaware.ContextAvailableListener {
    public final BaseActivity activity;

    public AboutActivityContextAvailableListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseActivity activity = this.activity;
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((AboutActivityInjector) activity.generatedComponent()).injectAboutActivity((AboutActivity) activity);
    }
}
