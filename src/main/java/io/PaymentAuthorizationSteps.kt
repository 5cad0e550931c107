/*
 * Moves the booking screen's navigation through a payment authorisation. It opens the
 * authorisation with the card and the secret as string arguments, then swaps it for its
 * confirmation page or leaves it. It ends on ride tracking or on the prebooking page. All
 * navigation happens on the main dispatcher.
 */
package io

import android.os.Bundle
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

// The booking flow's steps into and out of the payment authorisation (on the booking screen's graph).

/** Opens the authorisation of the booking's payment with the chosen card and the authorisation's secret. */
suspend fun PlaceBookingCoordinatorImpl.goToPaymentAuthorization(paymentMethodId: String?, clientSecret: String?) = withContext(Dispatchers.Main) {
    // Both values may be null; they are stored under "authorizationPaymentMethodId" and
    // "authorizationClientSecret" as given.
    findNavController()?.navigate(R.id.booking_payment_authorization_fragment,
        Bundle().apply { putString("authorizationPaymentMethodId", paymentMethodId); putString("authorizationClientSecret", clientSecret) })
    Unit
}

/** The payment is authorised: the authorisation gives way to its confirmation page. */
suspend fun PlaceBookingCoordinatorImpl.goToPaymentAuthorizationConfirmed() = withContext(Dispatchers.Main) {
    findNavController()?.run {
        // The authorisation is popped before navigating, so back from the confirmation page skips
        // it.
        popBackStack(R.id.booking_payment_authorization_fragment, true)
        navigate(R.id.payment_authorization_confirmation_fragment)
    }
    Unit
}

/** Leaving the authorisation (or its declined card) goes back to the page it was opened from, to choose again. */
suspend fun PlaceBookingCoordinatorImpl.onBackFromPaymentAuthorizationPressed() = withContext(Dispatchers.Main) {
    findNavController()?.popBackStack(R.id.booking_payment_authorization_fragment, true)
    Unit
}

/**
 * A pre-authorisation error leaves the authorisation exactly as the back button does.
 */
suspend fun PlaceBookingCoordinatorImpl.onBackFromPaymentAuthorizationOnPreAuthError() = onBackFromPaymentAuthorizationPressed()

/** After the confirmation page the booking goes on to ride tracking; a booking for later, to its prebooking page. */
suspend fun PlaceBookingCoordinatorImpl.completePaymentAuthorization() {
    // This is read before any popping: a draft with a pickup time counts as a prebooking.
    val prebooked = bookingDraft()?.pickupTime != null
    // NonCancellable lets the navigation and goToElnoVia finish even when popping the confirmation
    // page cancels the calling coroutine.
    withContext(NonCancellable) {
        withContext(Dispatchers.Main) {
            findNavController()?.run {
                popBackStack(R.id.payment_authorization_confirmation_fragment, true)
                // In the same step: leaving the confirmation page ends the coroutine this runs in.
                if (prebooked) navigate(R.id.prebooking_confirmation_fragment)
            }
        }
        if (!prebooked) goToElnoVia()
    }
}
