/*
 * Injection entry point that the profile base fragment casts its component to.
 */
package userprofile;

import com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile.UserProfileFragment;

/**
 * Injects the user profile screen's dependencies.
 */
public interface UserProfileInjector {
    void inject(UserProfileFragment userProfileFragment);
}
