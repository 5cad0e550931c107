/*
 * Turns on light status bar appearance through a window insets controller.
 */
package app.compat;

import android.view.WindowInsetsController;

public final class SystemBarsCompat {
    public static void applySystemBarsAppearance(WindowInsetsController controller) {
        // Value and mask both name the light-status-bar flag, so only that flag is set and other
        // appearance flags stay unchanged.
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
