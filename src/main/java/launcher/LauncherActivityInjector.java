/*
 * Lets a DI component fill in a LauncherActivity's injected members; LauncherBaseActivity makes
 * the call.
 */
package launcher;

import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;

/** Injects the launcher activity's members. */
public interface LauncherActivityInjector {
    void injectLauncherActivity(LauncherActivity params);
}
