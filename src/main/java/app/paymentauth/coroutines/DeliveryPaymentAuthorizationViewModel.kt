/*
 * Binds the shared payment-authorization view model to the delivery flow by handing the delivery
 * navigation references to the base class. Its one override reports an analytics event once the
 * booking is ready, and it picks the event by whether the booking is scheduled. The events are
 * sent through the dispatcher provider, used here as an EventTracker.
 */
package app.paymentauth.coroutines

import android.app.Application
import app.booking.navigation2.DeliveryBackFromPaymentAuthorizationOnPreAuthErrorReference
import app.booking.navigation2.DeliveryBackFromPaymentAuthorizationPressedAltReference
import app.booking.navigation2.DeliveryBackFromPaymentAuthorizationPressedReference
import app.booking.navigation2.DeliveryGoToPaymentAuthorizationConfirmedReference
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import fi.PaymentAuthorizationStore as SettingsStore
import ih.ConfirmPaymentMethodUseCase
import analytics.BookingAuthorizedEvent
import analytics.ScheduledBookingAuthorizedEvent
import lh.GetBookingDetailsUseCase
import lh.ConfirmUpdateBookingUseCase
import tracking.DispatcherProvider
import tracking.EventTracker

public class DeliveryPaymentAuthorizationViewModel(
  application: Application,
  getBookingDetailsUseCase: GetBookingDetailsUseCase,
  confirmUpdateBookingUseCase: ConfirmUpdateBookingUseCase,
  confirmPaymentMethodUseCase: ConfirmPaymentMethodUseCase,
  settingsStore: SettingsStore,
  goToPaymentAuthorizationConfirmed: DeliveryGoToPaymentAuthorizationConfirmedReference,
  backFromPaymentAuthorizationPressed: DeliveryBackFromPaymentAuthorizationPressedReference,
  backFromPaymentAuthorizationPressedAlt: DeliveryBackFromPaymentAuthorizationPressedAltReference,
  backFromPaymentAuthorizationOnPreAuthError: DeliveryBackFromPaymentAuthorizationOnPreAuthErrorReference,
  dispatcherProvider: DispatcherProvider
) : PaymentAuthorizationViewModel(application,
    getBookingDetailsUseCase, confirmUpdateBookingUseCase, confirmPaymentMethodUseCase, settingsStore,
    goToPaymentAuthorizationConfirmed,
    backFromPaymentAuthorizationPressed,
    backFromPaymentAuthorizationPressedAlt,
    backFromPaymentAuthorizationOnPreAuthError,
    dispatcherProvider
) {
  // the same instance handed to the base class also sends the tracking events
  private val eventSender: EventTracker = dispatcherProvider

  override suspend fun awaitBookingReady() {
    // The let block reads booking once into a local, so the branch works on one snapshot even if
    // the poll task replaces the property meanwhile; nothing is tracked while it is null, for
    // example after a failed status fetch cleared it.
    booking?.let { booking ->
      if (booking.scheduledTime != null) {
        eventSender.trackEventSuspend(ScheduledBookingAuthorizedEvent)
      } else {
        eventSender.trackEventSuspend(BookingAuthorizedEvent)
      }
    }
  }
}
