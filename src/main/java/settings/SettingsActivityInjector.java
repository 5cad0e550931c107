/*
 * Declares the method a DI component implements to fill a SettingsActivity's injected fields.
 */
package settings;

import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;

/**
 * Injection entry point for the SettingsActivity.
 */
public interface SettingsActivityInjector {

    void injectSettingsActivity(SettingsActivity params);

}
