package os;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity;

public final class ProfileActivityContextAvailableListener implements contextaware.ContextAvailableListener {
    public final ProfileBaseActivity activity;

    public ProfileActivityContextAvailableListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ProfileBaseActivity activity = this.activity;
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((ProfileActivityInjector) activity.generatedComponent()).injectProfileActivity((ProfileActivity) activity);
    }
}
