/*
 * Builds the view models for several screens by passing repositories and services straight into
 * their constructors and wrapping a coordinator or another view model in callback objects that the
 * screen calls on user actions. Two providers first fetch a view model from the current activity's
 * ViewModelStore and build a callback on it, so that callback works on the instance the activity
 * keeps. The object holds no state of its own: every call builds a new view model and new
 * callbacks.
 */
package app.booking.navigation2

import account.ProfileRepository
import addressbook.AddressSearchViewModel
import addresses.AddressRepository
import app.addresssearch.DefaultAddressViewModel
import app.addresssearch.SearchDeliveryPickupAddressViewModel
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.q_2
import androidx.compose.ui.platform.j2_2
import androidx.lifecycle.ViewModelProvider
import booking.BookingStateHolder
import app.callbacks.PrebookingConfirmationViewModel
import cards.CardRepository
import checkout.PaymentProcessor
import configuration.ConfigurationRepository
import connectivity.ConnectivityMonitor
import connectivity.NetworkStatus
import provider.ActivityProvider
import app.delivery.DeliveryOrderViewModelImpl
import errors.ErrorReporter
import favourites.FavouriteRepository
import formatting.DateFormatter
import googlepay.GooglePayClient
import app.injection.InjectedProvider
import io.AccountNavigatorImpl
import io.BookingFlowCoordinator
import io.PlaceBookingCoordinatorImpl
import io.ElnoViaCoordinatorImpl
import location.PickupRepository
import logging.Logger
import maps.MapService
import modules.AppModule
import notifications.PushNotificationManager
import offers.OfferRepository
import payment.PaymentRepository
import permissions.PermissionChecker
import pickup.PickupViewModel
import positioning.LocationService
import prebooking.PrebookingOfferViewModel
import prebooking.PrebookingScreenViewModel
import providers.AppNavigationProvider
import tracking.DispatcherProvider
import app.rating.FavouritesViewModel
import recents.RecentAddressesRepository
import rides.RideRepository
import saved.SavedAddressRepository
import saved.SavedPlacesRepository
import address2.AddressSearchRepository
import settings.SettingsStore
import yp.TipBottomSheetViewModel
import validation.CardValidator

/** View-model factories; each one receives the owning module instance first. */
object ViewModelModule : su.a_2 {

  /**
   * Builds DefaultAddressViewModel; its four trailing callbacks all wrap the same
   * placeBookingCoordinator, so offer, dismissal and favourite navigation from this screen all
   * reach one coordinator.
   */
  @JvmStatic
  fun providePaymentMethodsViewModel(module: AppModule, application: Application, paymentRepository: PaymentRepository, addressSearchRepository: AddressSearchRepository, settingsStore: SettingsStore, errorReporter: ErrorReporter, placeBookingCoordinator: PlaceBookingCoordinatorImpl, dispatcherProvider: DispatcherProvider, configurationRepository: ConfigurationRepository): DefaultAddressViewModel {
    // The first two callbacks are the suspending Refs for goToOfferScreenFromAddress and
    // dismissAddressAndOffer; every argument here is positional, so the order must match the
    // constructor's parameter order.
    return DefaultAddressViewModel(application, paymentRepository, addressSearchRepository, settingsStore, errorReporter, dispatcherProvider, configurationRepository,
      GoToOfferScreenFromAddressRef(placeBookingCoordinator),
      DismissAddressAndOfferRef(placeBookingCoordinator), CreateFavouriteFunction(placeBookingCoordinator), GoToFavouriteActionsAltFunction(placeBookingCoordinator))
  }

  /**
   * Builds FavouritesViewModel for whatever activity contextProvider reports now; the
   * PickupViewModel it uses comes from that activity's store, so it is the instance the activity
   * shares rather than a new one.
   */
  @JvmStatic
  fun provideActivityScopedViewModel(module: AppModule, application: Application, contextProvider: ActivityProvider, pickupViewModelProvider: InjectedProvider<PickupViewModel>, mapService: MapService, rideRepository: RideRepository, bookingStateHolder: BookingStateHolder, appNavigationProvider: AppNavigationProvider, addressRepository: AddressRepository, profileRepository: ProfileRepository, placeBookingCoordinator: PlaceBookingCoordinatorImpl, permissionChecker: PermissionChecker): FavouritesViewModel {
    // Null when contextProvider has no current activity; the null is carried into viewModelStore
    // and only fails where the store is dereferenced.
    val activity: ComponentActivity? = contextProvider.currentActivity()
    val viewModelStore = activity?.viewModelStore
    // The lazy delegate is first read when FavouriteItemsFunction is built below, so the lookup
    // still runs during this call and a null store throws at that point.
    val pickupViewModel by lazy { ViewModelProvider(viewModelStore!!, pickupViewModelProvider).get(PickupViewModel::class.java) }
    // The favourite-selected and booking callbacks are lambdas that capture
    // placeBookingCoordinator and forward their single argument to onFavouriteSelected and
    // onBooking.
    return FavouritesViewModel(application, rideRepository, bookingStateHolder, addressRepository, profileRepository, permissionChecker,
      { placeBookingCoordinator.onFavouriteSelected(it) }, FavouriteItemsFunction(pickupViewModel), { placeBookingCoordinator.onBooking(it) }, mapService, appNavigationProvider)
  }

  /**
   * Builds PrebookingScreenViewModel: selection and dismissal go to placeBookingCoordinator
   * through lambdas, the address-click callback is built on the activity's
   * PrebookingOfferViewModel, and the cancel callback wraps the coordinator.
   */
  @JvmStatic
  fun provideOfferViewModel(module: AppModule, application: Application, pickupStateHolder: PickupRepository, savedStateHandle: j2_2, placeBookingCoordinator: PlaceBookingCoordinatorImpl, coreOfferController: OfferRepository, coreDiscountController: CardRepository, coreFavouritesController: FavouriteRepository, dispatcherProvider: DispatcherProvider, offerViewModelProvider: InjectedProvider<PrebookingOfferViewModel>, contextProvider: ActivityProvider): PrebookingScreenViewModel {
    // Same lookup as in the favourites provider: a null activity leaves viewModelStore null and is
    // only noticed on dereference.
    val activity: ComponentActivity? = contextProvider.currentActivity()
    val viewModelStore = activity?.viewModelStore
    // Read when PrebookingAddressClickedRef is built in the constructor call, so the store lookup
    // happens during this provider call and throws if no activity was current.
    val offerViewModel by lazy { ViewModelProvider(viewModelStore!!, offerViewModelProvider).get(PrebookingOfferViewModel::class.java) }
    // Named and positional arguments are mixed, which Kotlin allows only while each named argument
    // sits at its own index; reordering the constructor's parameters breaks this call.
    return PrebookingScreenViewModel(application, pickupStateHolder, savedStateHandle,
      onPrebookingSelection = { placeBookingCoordinator.onPrebookingSelected(it) }, onPrebookingDismissed = { placeBookingCoordinator.onPrebookingDismissed() }, coreOfferController, coreDiscountController, coreFavouritesController, dispatcherProvider,
      onAddressClicked = PrebookingAddressClickedRef(offerViewModel), onPrebookingCanceled = PrebookingCanceledRef(placeBookingCoordinator))
  }

  /**
   * Builds AddressSearchViewModel with four callbacks that each wrap the same
   * bookingFlowCoordinator.
   */
  @JvmStatic
  fun provideAddressSearchViewModel(module: AppModule, application: Application, savedAddressRepository: SavedAddressRepository, savedPlacesRepository: SavedPlacesRepository, recentAddressesRepository: RecentAddressesRepository, settingsStore: SettingsStore, bookingFlowCoordinator: BookingFlowCoordinator, dispatcherProvider: DispatcherProvider): AddressSearchViewModel {
    // dispatcherProvider comes positionally after the named callbacks, so it must stay at the
    // matching index in the constructor.
    return AddressSearchViewModel(application, savedAddressRepository, savedPlacesRepository, recentAddressesRepository, settingsStore,
      onCreateFavourite = CreateFavouriteCallback(bookingFlowCoordinator), onFavouriteActions = FavouriteActionsCallback(bookingFlowCoordinator), onDiscountCodeValidated = CodeValidationCallback(bookingFlowCoordinator), onDeliveryAddressClicked = DeliveryAddressCallback(bookingFlowCoordinator), dispatcherProvider)
  }

  /**
   * Builds PrebookingConfirmationViewModel as an expression body; the confirm, close and cancel
   * callbacks each wrap placeBookingCoordinator in a separate object, and the four arguments after
   * onCancel are positional.
   */
  @JvmStatic
  fun provideDeliveryViewModel(module: AppModule, application: Application, placeBookingCoordinator: PlaceBookingCoordinatorImpl, dateFormatter: DateFormatter, savedStateHandle: j2_2, googlePayTransactionHandler: GooglePayClient, settingsStore: SettingsStore, errorReporter: ErrorReporter, dispatcherProvider: DispatcherProvider, paymentProcessor: PaymentProcessor, configurationRepository: ConfigurationRepository) = PrebookingConfirmationViewModel(application, dateFormatter, savedStateHandle, googlePayTransactionHandler, errorReporter,
    onConfirm = PrebookingConfirmRef(placeBookingCoordinator), onClose = PrebookingCloseRef(placeBookingCoordinator), onCancel = PrebookingCancelRef(placeBookingCoordinator), settingsStore, paymentProcessor, dispatcherProvider, configurationRepository)

  /**
   * Builds SearchDeliveryPickupAddressViewModel; the three callbacks passed before
   * dispatcherProvider wrap the AccountNavigatorImpl coordinator, and the last one is built on the
   * injected DeliveryOrderViewModelImpl instead.
   */
  @JvmStatic
  fun provideDeliveryOrderViewModel(module: AppModule, application: Application, paymentRepository: PaymentRepository, addressSearchRepository: AddressSearchRepository, cardValidator: CardValidator, dispatcherProvider: DispatcherProvider, deliveryOrderViewModel: DeliveryOrderViewModelImpl, coordinator: AccountNavigatorImpl): SearchDeliveryPickupAddressViewModel {
    return SearchDeliveryPickupAddressViewModel(application, paymentRepository, addressSearchRepository,
      DeliveryAddressDismissedFunction(coordinator), DeliveryAddressNavigationFunction(coordinator), DeliveryAddressSelectedFunction(coordinator), dispatcherProvider, cardValidator, DeliveryAddressSetFunction(deliveryOrderViewModel))
  }

  /**
   * Builds TipBottomSheetViewModel; only the notification-settings callback is named, built as a
   * DriverCallback over elnoViaCoordinator, and the other arguments pass through in constructor
   * order.
   */
  @JvmStatic
  fun provideDriverViewModel(module: AppModule, application: Application, locationService: LocationService, connectivityMonitor: ConnectivityMonitor, networkStatus: NetworkStatus, activityResultRegistry: q_2, logger: Logger, pushNotificationManager: PushNotificationManager, appNavigationProvider: AppNavigationProvider, elnoViaCoordinator: ElnoViaCoordinatorImpl, configurationRepository: ConfigurationRepository) = TipBottomSheetViewModel(application, locationService, connectivityMonitor, networkStatus, activityResultRegistry, logger, pushNotificationManager, appNavigationProvider, configurationRepository,
    onShowNotificationSettings = DriverCallback(elnoViaCoordinator))
}
