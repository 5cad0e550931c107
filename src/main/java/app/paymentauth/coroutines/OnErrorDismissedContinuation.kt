/*
 * Runs the onPaymentRetry callback when one is set, otherwise does nothing.
 */
package app.paymentauth.coroutines

internal suspend fun PaymentAuthorizationViewModel.onErrorDismissedContinuation() {
    onPaymentRetry?.invoke()
}
