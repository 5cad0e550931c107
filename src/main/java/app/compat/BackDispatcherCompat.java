/*
 * Registers a back callback on a window's back dispatcher.
 */
package app.compat;

import android.window.OnBackInvokedDispatcher;

import navigation.BackInvokedCallback;

public final class BackDispatcherCompat {
    public static void registerBackCallback(
            OnBackInvokedDispatcher dispatcher,
            BackInvokedCallback callback
    ) {
        // Overlay priority makes this callback run ahead of default-priority callbacks.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
