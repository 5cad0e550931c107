/*
 * Continuation step that forwards straight to the view model's onBookingConfirmed.
 */
package app.paymentauth.coroutines

internal suspend fun PaymentAuthorizationViewModel.onBookingConfirmedContinuation() {
    onBookingConfirmed()
}
