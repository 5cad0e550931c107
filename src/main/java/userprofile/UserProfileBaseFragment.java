/*
 * Hooks the profile dialog into injection. InjectedDialogFragment hands its component to inject,
 * which passes this fragment to UserProfileInjector.
 */
package userprofile;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment;
import com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile.UserProfileFragment;

/** Hilt base of the user profile screen. */
public abstract class UserProfileBaseFragment<T extends BaseViewModel> extends InjectedDialogFragment<T> {
    public UserProfileBaseFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    /**
     * Both casts must hold: the component must implement UserProfileInjector and this must be a
     * UserProfileFragment, or ClassCastException follows.
     */
    @Override
    protected void inject(Object component) {
        ((UserProfileInjector) component).inject((UserProfileFragment) this);
    }
}
