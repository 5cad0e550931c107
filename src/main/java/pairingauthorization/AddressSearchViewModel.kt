package pairingauthorization

import android.app.Application
import app.paymentauth.coroutines.PaymentAuthorizationViewModel
import fi.PaymentAuthorizationStore
import ih.ConfirmPaymentMethodUseCase
import lh.ConfirmUpdateBookingUseCase
import lh.GetBookingDetailsUseCase
import tracking.DispatcherProvider

/**
 * Pair & Pay's payment authorisation (the paired ride's booking, polled until its card is authorised); its four
 * callbacks go to the Pair & Pay flow: authorised, left, left otherwise, and left after a declined card.
 */
class AddressSearchViewModel(
    application: Application,
    getBookingDetailsUseCase: GetBookingDetailsUseCase,
    confirmUpdateBookingUseCase: ConfirmUpdateBookingUseCase,
    confirmPaymentMethodUseCase: ConfirmPaymentMethodUseCase,
    authorizationStore: PaymentAuthorizationStore,
    onAuthorized: suspend () -> Unit,
    onBackPressed: suspend () -> Unit,
    onBackPressedAlt: suspend () -> Unit,
    onPreAuthError: suspend () -> Unit,
    dispatcherProvider: DispatcherProvider,
) : PaymentAuthorizationViewModel(application, getBookingDetailsUseCase, confirmUpdateBookingUseCase, confirmPaymentMethodUseCase,
    authorizationStore, onAuthorized, onBackPressed, onBackPressedAlt, onPreAuthError, dispatcherProvider) {

    /** Nothing needs to happen before the paired ride's booking counts as ready. */
    override suspend fun awaitBookingReady() = Unit
}
