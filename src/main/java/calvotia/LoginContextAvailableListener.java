/*
 * Injects members into the login activity when its context first becomes available. It reads and
 * sets the activity's public injected flag, so later callbacks are ignored.
 */
package calvotia;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.login.LoginActivity;

public final class LoginContextAvailableListener implements contextaware.ContextAvailableListener {
    public final HiltLoginBaseActivity activity;

    public LoginContextAvailableListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltLoginBaseActivity activity = this.activity;
        // Members are injected only once per activity instance.
        if (activity.injected) {
            return;
        }
        // The flag is set before injection runs.
        activity.injected = true;
        ((LoginActivityInjector) activity.generatedComponent()).injectLoginActivity((LoginActivity) activity);
    }
}
