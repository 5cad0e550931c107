/*
 * Declares the single call a DI component uses to fill in the about activity's dependencies.
 */
package about;

import com.belronex.passengerapp.presentation.screens.menu.about.presentation.AboutActivity;

/**
 * Injection entry point for the AboutActivity.
 */
public interface AboutActivityInjector {

    void injectAboutActivity(AboutActivity params);

}
