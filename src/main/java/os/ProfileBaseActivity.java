/*
 * Fixes the profile activity's model class and injects the activity through its entry point.
 */
package os;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.InjectedActivity;
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity;

/** Hilt base of the profile activity. */
public abstract class ProfileBaseActivity<T extends BaseViewModel> extends InjectedActivity<T> {
    public ProfileBaseActivity() {
        // The model class is always ProfileScreenViewModel, whatever T is.
        super(app.profile.ProfileScreenViewModel.class);
    }

    /**
     * Only ProfileActivity may extend this; the cast throws for any other subclass.
     */
    @Override
    protected void inject(Object component) {
        ((ProfileActivityInjector) component).injectProfileActivity((ProfileActivity) this);
    }
}
