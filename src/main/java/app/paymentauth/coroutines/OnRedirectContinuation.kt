/*
 * Finishes a redirect by passing the request code and intent to the confirm-payment use case, then
 * branching on the outcome.
 */
package app.paymentauth.coroutines

import android.content.Intent
import outcome.Result

internal suspend fun PaymentAuthorizationViewModel.onRedirectContinuation(requestCode: Int, intent: Intent?) {
    val result = confirmPaymentUseCase.invoke(requestCode, intent)
    when (result) {
        is Result.SignedOut -> {
            if (refreshPaused) {
                confirmUpdateBooking()
            }
            // Cleared only in the SignedOut branch, whether or not confirmUpdateBooking ran.
            pendingStatusJob = null
        }
        is Result.Error -> showPreAuthError()
    }
}
