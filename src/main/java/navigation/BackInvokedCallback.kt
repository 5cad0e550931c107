/*
 * Adapts a plain lambda to the platform interface so it can be registered directly.
 */
package navigation

import android.window.OnBackInvokedCallback

/** A back callback for the platform's back dispatcher (API 33+): runs its action when back is invoked. */
class BackInvokedCallback(private val onBack: () -> Unit) : OnBackInvokedCallback {
    override fun onBackInvoked() = onBack()
}
