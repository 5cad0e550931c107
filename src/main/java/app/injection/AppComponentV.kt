package app.injection

import app.accounts.CorporateAccountsUseCase
import app.accounts.CreditRepository
import app.bookingnav.BookingNavigator
import app.bookingvalidation.BookingValidationUseCase
import app.cancellation.CancellationUseCase
import app.coupons.CouponsRepository
import app.currency.CurrencyFormatter
import app.di.DiModule
import app.drivers.DriverContactUseCase
import app.drivers.DriverDetailsUseCase
import app.fares.CurrentFareRepository
import app.fares.TaxCalculator
import app.feesdata.FeesRepository
import app.flags.FlagRepository
import app.fleets.CurrentFleetsRepository
import app.fleets.FleetSelection
import app.fleets.FleetSettingsRepository
import app.fleets.FleetsUseCase
import app.map.MapCameraUseCase
import app.map.MapMarkersUseCase
import app.map.MapStyleProvider
import app.notifications.EmergencyContactUseCase
import app.notifications.NotificationSettingsUseCase
import app.notifications.PermissionStatusUseCase
import app.passengerinfo.PassengerInfoHelper
import app.payment.PaymentHelper
import app.paymentauth.PrebookingPaymentAuthorizationUseCase
import app.paymentmethods.PaymentMethodsRepository
import app.paymentnav.PaymentNavigator
import app.pickuptime.PickupTimeRules
import app.preferences.BookingPreferencesUseCase
import app.pricing.PriceQuoteUseCase
import app.providers.DiscountPolicy
import app.rating.RatingCoordinator
import app.receipt.ReceiptUseCase
import app.renvonix.UserRepository
import app.ridehistory.RideHistoryRepository
import app.riderequest.RideRequestUseCase
import app.sharing.LiveLocationUseCase
import app.sharing.ShareTripUseCase
import app.sharing.TripSharingUseCase
import app.tripevents.RideEventsUseCase
import app.tripstatus.UpcomingTripUseCase
import app.wallet.DefaultPaymentOptionsUseCase
import di.BookingModule
import tracking.EventTrackerImpl
import walletdata.WalletRepository

// Members used by the ride, trip and map view models (SwitchingProvider cases 22 to 29).

val AppComponent.currentFlagRepositoryProvider: DiModule<FlagRepository> get() = scoped("currentFlagRepository") { FlagRepository() }

val AppComponent.currentFareRepositoryProvider: DiModule<CurrentFareRepository> get() = scoped("currentFareRepository") { CurrentFareRepository() }

val AppComponent.currentFleetsRepositoryProvider: DiModule<CurrentFleetsRepository> get() = scoped("currentFleetsRepository") { CurrentFleetsRepository() }

val AppComponent.prebookingPaymentAuthorizationUseCaseProvider: DiModule<PrebookingPaymentAuthorizationUseCase>
    get() = scoped("prebookingPaymentAuthorizationUseCase") { PrebookingPaymentAuthorizationUseCase() }

val AppComponent.bookingModule: BookingModule get() = scoped("bookingModule") { BookingModule() }.get()

fun AppComponent.provideUserRepository(): UserRepository = UserRepository(createUserApi())

fun AppComponent.createPickupTimeRules(): PickupTimeRules = PickupTimeRules()

fun AppComponent.createPaymentMethodsRepository(): PaymentMethodsRepository = PaymentMethodsRepository()

fun AppComponent.createCreditRepository(): CreditRepository = CreditRepository()

fun AppComponent.createCouponsRepository(): CouponsRepository = CouponsRepository()

fun AppComponent.createWalletRepository(): WalletRepository = WalletRepository()

/** The price quote with the default discount policy, as the payment view model builds it inline. */
fun AppComponent.createPriceQuoteUseCase(): PriceQuoteUseCase = PriceQuoteUseCase(createCouponsRepository(),
    createWalletRepository(), DiscountPolicy.DEFAULT, CurrencyFormatter(contextProviderProvider.get().context()))

fun AppComponent.createFeesRepository(): FeesRepository = FeesRepository()

fun AppComponent.createTaxCalculator(): TaxCalculator = TaxCalculator()

fun AppComponent.createFleetSettingsRepository(): FleetSettingsRepository = FleetSettingsRepository()

fun AppComponent.createBookingPreferencesUseCase(): BookingPreferencesUseCase = BookingPreferencesUseCase(provideUserRepository())

fun AppComponent.createRideHistoryRepository(): RideHistoryRepository = RideHistoryRepository()

fun AppComponent.createPaymentNavigator(): PaymentNavigator = PaymentNavigator()

fun AppComponent.createRatingCoordinator(): RatingCoordinator = RatingCoordinator()

fun AppComponent.Companion.createRideRequestUseCase(component: AppComponent): RideRequestUseCase = RideRequestUseCase()

fun AppComponent.Companion.createFleetsUseCase(component: AppComponent): FleetsUseCase = FleetsUseCase(
    component.provideUserRepository(), component.currentFleetsRepositoryProvider.get(), component.createFleetSettingsRepository())

fun AppComponent.Companion.createCorporateAccountsUseCase(component: AppComponent): CorporateAccountsUseCase = CorporateAccountsUseCase()

fun AppComponent.Companion.createBookingValidationUseCase(component: AppComponent): BookingValidationUseCase = BookingValidationUseCase()

fun AppComponent.Companion.createReceiptUseCase(component: AppComponent): ReceiptUseCase = ReceiptUseCase()

fun AppComponent.Companion.createAnalyticsReporter(component: AppComponent): EventTrackerImpl = EventTrackerImpl()

fun AppComponent.Companion.createPaymentHelper(component: AppComponent): PaymentHelper = PaymentHelper()

fun AppComponent.Companion.createFleetSelection(component: AppComponent): FleetSelection = FleetSelection()

fun AppComponent.Companion.createMapStyleProvider(component: AppComponent): MapStyleProvider = MapStyleProvider()

fun AppComponent.Companion.createTripSharingUseCase(component: AppComponent): TripSharingUseCase = TripSharingUseCase()

fun AppComponent.Companion.createBookingNavigator(component: AppComponent): BookingNavigator = BookingNavigator()

fun AppComponent.Companion.createCancellationUseCase(component: AppComponent): CancellationUseCase = CancellationUseCase()

fun AppComponent.Companion.createRideEventsUseCase(component: AppComponent): RideEventsUseCase = RideEventsUseCase()

fun AppComponent.Companion.createPassengerInfoHelper(component: AppComponent): PassengerInfoHelper = PassengerInfoHelper()

fun AppComponent.Companion.createUpcomingTripUseCase(component: AppComponent): UpcomingTripUseCase = UpcomingTripUseCase()

fun AppComponent.Companion.createDefaultPaymentOptionsUseCase(component: AppComponent): DefaultPaymentOptionsUseCase =
    DefaultPaymentOptionsUseCase()

fun AppComponent.Companion.createDriverDetailsUseCase(component: AppComponent): DriverDetailsUseCase = DriverDetailsUseCase()

fun AppComponent.Companion.createNotificationSettingsUseCase(component: AppComponent): NotificationSettingsUseCase =
    NotificationSettingsUseCase()

fun AppComponent.Companion.createLiveLocationUseCase(component: AppComponent): LiveLocationUseCase = LiveLocationUseCase()

fun AppComponent.Companion.createShareTripUseCase(component: AppComponent): ShareTripUseCase = ShareTripUseCase()

fun AppComponent.Companion.createEmergencyContactUseCase(component: AppComponent): EmergencyContactUseCase = EmergencyContactUseCase()

fun AppComponent.Companion.createDriverContactUseCase(component: AppComponent): DriverContactUseCase = DriverContactUseCase()

fun AppComponent.Companion.createPermissionStatusUseCase(component: AppComponent): PermissionStatusUseCase = PermissionStatusUseCase()

fun AppComponent.Companion.createMapMarkersUseCase(component: AppComponent): MapMarkersUseCase = MapMarkersUseCase()

fun AppComponent.Companion.createMapCameraUseCase(component: AppComponent): MapCameraUseCase = MapCameraUseCase()
