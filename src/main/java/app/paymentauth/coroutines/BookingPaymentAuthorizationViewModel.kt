/*
 * Binds the shared payment-authorization view model to the booking flow. It passes the booking
 * navigation references, the use cases, the store and the dispatcher provider straight to
 * PaymentAuthorizationViewModel. Apart from its single override, all behaviour is inherited from
 * that base class.
 */
package app.paymentauth.coroutines

import android.app.Application
import app.booking.navigation2.BackFromPaymentAuthorizationOnPreAuthErrorReference as BookingBackFromPaymentAuthorizationOnPreAuthErrorReference
import app.booking.navigation2.BackFromPaymentAuthorizationPressedAltReference as BookingBackFromPaymentAuthorizationPressedAltReference
import app.booking.navigation2.BackFromPaymentAuthorizationPressedReference as BookingBackFromPaymentAuthorizationPressedReference
import app.booking.navigation2.GoToPaymentAuthorizationConfirmedReference as BookingGoToPaymentAuthorizationConfirmedReference
import fi.PaymentAuthorizationStore as SettingsStore
import ih.ConfirmPaymentMethodUseCase
import lh.GetBookingDetailsUseCase
import lh.ConfirmUpdateBookingUseCase
import tracking.DispatcherProvider

public class BookingPaymentAuthorizationViewModel(
  application: Application,
  getBookingDetailsUseCase: GetBookingDetailsUseCase,
  confirmUpdateBookingUseCase: ConfirmUpdateBookingUseCase,
  confirmPaymentMethodUseCase: ConfirmPaymentMethodUseCase,
  settingsStore: SettingsStore,
  goToPaymentAuthorizationConfirmed: BookingGoToPaymentAuthorizationConfirmedReference,
  backFromPaymentAuthorizationPressed: BookingBackFromPaymentAuthorizationPressedReference,
  backFromPaymentAuthorizationPressedAlt: BookingBackFromPaymentAuthorizationPressedAltReference,
  backFromPaymentAuthorizationOnPreAuthError: BookingBackFromPaymentAuthorizationOnPreAuthErrorReference,
  dispatcherProvider: DispatcherProvider
) : PaymentAuthorizationViewModel(application,
    getBookingDetailsUseCase, confirmUpdateBookingUseCase, confirmPaymentMethodUseCase, settingsStore,
    goToPaymentAuthorizationConfirmed,
    backFromPaymentAuthorizationPressed,
    backFromPaymentAuthorizationPressedAlt,
    backFromPaymentAuthorizationOnPreAuthError,
    dispatcherProvider
) {

  /**
   * Returns at once and tracks nothing, so the booking flow records no analytics event when this
   * hook runs, while the delivery variant records one.
   */
  override suspend fun awaitBookingReady() = Unit
}
