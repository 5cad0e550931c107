/*
 * Each member builds a new step object around the view model and invokes it at once, so no step
 * instance outlives its call.
 */
package app.paymentauth.coroutines

import android.content.Intent

// The members through which the authorisation's poll, fragment and callbacks reach their step classes.

internal suspend fun PaymentAuthorizationViewModel.handleBookingStatus() = HandleBookingStatusAction(this)()

internal suspend fun PaymentAuthorizationViewModel.handleBookingStatusFollowUp() = HandleBookingStatusFollowUpAction(this)()

internal suspend fun PaymentAuthorizationViewModel.handleBookingStatusRetry() = HandleBookingStatusRetryAction(this)()

/**
 * This step is called with a null argument.
 */
internal fun PaymentAuthorizationViewModel.clearBookingStatus() = ClearBookingStatusLambda(this)(null)

/** The bank's redirect came back to the fragment. */
internal suspend fun PaymentAuthorizationViewModel.handleActivityResult(requestCode: Int, data: Intent?) = onRedirectContinuation(requestCode, data)

/**
 * Unlike the others, this is a plain function that takes the view model as an argument.
 */
internal suspend fun preAuthErrorDismissed(viewModel: PaymentAuthorizationViewModel) = viewModel.onPreAuthErrorDismissedContinuation()

/** The booking is confirmed: the update callback goes on to the confirmation. */
internal suspend fun PaymentAuthorizationViewModel.onBookingConfirmed() {
    // If no update callback is set, confirmation does nothing.
    onBookingUpdated?.invoke()
}
