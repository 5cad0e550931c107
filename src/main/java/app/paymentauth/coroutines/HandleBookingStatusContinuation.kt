/*
 * Resumes booking-status handling by calling the view model's confirmPayment.
 */
package app.paymentauth.coroutines

internal suspend fun PaymentAuthorizationViewModel.handleBookingStatusContinuation() {
    confirmPayment()
}
