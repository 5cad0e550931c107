package app.paymentauth.coroutines

import android.app.Application
import app.booking.navigation2.BookingBackFromPaymentAuthorizationOnPreAuthErrorReference
import app.booking.navigation2.BookingBackFromPaymentAuthorizationPressedAltReference
import app.booking.navigation2.BookingBackFromPaymentAuthorizationPressedReference
import app.booking.navigation2.BookingGoToPaymentAuthorizationConfirmedReference
import store.SettingsStore
import recents.RecentAddressesRepository
import places.SavedAddressRepository
import places.SavedPlacesRepository
import tracking.DispatcherProvider

/**
 * Booking flavour of the authorization view model; it only binds the booking navigation
 * references.
 */
public class BookingPaymentAuthorizationViewModel(
  application: Application,
  savedAddressRepository: SavedAddressRepository,
  savedPlacesRepository: SavedPlacesRepository,
  recentAddressesRepository: RecentAddressesRepository,
  settingsStore: SettingsStore,
  goToPaymentAuthorizationConfirmed: BookingGoToPaymentAuthorizationConfirmedReference,
  backFromPaymentAuthorizationPressed: BookingBackFromPaymentAuthorizationPressedReference,
  backFromPaymentAuthorizationPressedAlt: BookingBackFromPaymentAuthorizationPressedAltReference,
  backFromPaymentAuthorizationOnPreAuthError: BookingBackFromPaymentAuthorizationOnPreAuthErrorReference,
  dispatcherProvider: DispatcherProvider
) : PaymentAuthorizationViewModel(application,
    savedAddressRepository, savedPlacesRepository, recentAddressesRepository, settingsStore,
    goToPaymentAuthorizationConfirmed,
    backFromPaymentAuthorizationPressed,
    backFromPaymentAuthorizationPressedAlt,
    backFromPaymentAuthorizationOnPreAuthError,
    dispatcherProvider
) {

  /**
   * Nothing needs to happen before a booking is treated as ready.
   */
  override suspend fun awaitBookingReady() = Unit
}
