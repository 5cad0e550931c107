/*
 * Hides the soft keyboard through a window insets controller.
 */
package app.compat;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    public static void hideImeInsets(WindowInsetsController controller) {
        // Hides only the IME inset type, and system bars stay as they are.
        controller.hide(WindowInsets.Type.ime());
    }
}
