/*
 * Runs the onDismissed callback when one is set, otherwise does nothing.
 */
package app.paymentauth.coroutines

internal suspend fun PaymentAuthorizationViewModel.onPreAuthErrorDismissedContinuation() {
    onDismissed?.invoke()
}
