/*
 * The component type that the profile activity's base casts to when it injects itself.
 */
package os;

import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity;

/**
 * Injection entry point for the ProfileActivity.
 */
public interface ProfileActivityInjector {

    void injectProfileActivity(ProfileActivity params);

}
