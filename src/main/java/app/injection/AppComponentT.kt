/*
 * Factories for the fees tooltip, trip summary, payment and booking confirmation models'
 * collaborators: repositories, use cases, formatters and trackers. The fare, fleets, prebooking
 * authorisation and active booking repositories, and the booking module, go through scoped under
 * their own keys; every other member constructs its object on each call. Several factories chain:
 * the user repository is reached through provideUserRepository, and use cases such as fleets or
 * booking info combine a scoped repository with fresh ones. Companion forms take the component as
 * an argument and are called as AppComponent.createX(component).
 */
package app.injection

import app.accounts.CorporateAccountsUseCase
import app.bookinginfo.ActiveBookingRepository
import app.bookinginfo.BookingInfoUseCase
import app.coupons.CouponsRepository
import app.di.DiModule
import app.fares.CurrentFareRepository
import app.fares.TaxCalculator
import app.feesdata.FeesRepository
import app.fleets.CurrentFleetsRepository
import app.fleets.FleetSelection
import app.fleets.FleetSettingsRepository
import app.fleets.FleetsUseCase
import app.passengerinfo.PassengerInfoHelper
import app.payment.PaymentHelper
import app.paymentauth.PrebookingPaymentAuthorizationUseCase
import app.paymentmethods.PaymentMethodsRepository
import app.paymentmethods.PaymentMethodsSelectionUseCase
import app.paymentnav.PaymentNavigator
import app.paymentoptions.PaymentOptionsUseCase
import app.pickuptime.PickupTimeRules
import app.preferences.BookingPreferencesUseCase
import app.pricing.PricingRepository
import app.promotions.PromotionsRepository
import app.receipt.ReceiptUseCase
import app.renvonix.UserRepository
import app.ridehistory.RideHistoryRepository
import app.wallet.DefaultPaymentOptionsUseCase
import di.BookingModule
import formatting.PricingFormatter
import location.LocationRepository
import location.LocationRepositoryImpl
import tracking.EventTracker
import tracking.EventTrackerImpl
import walletdata.WalletRepository

// Members used by the fees tooltip, trip summary, payment and booking confirmation view models
// (SwitchingProvider cases 16, 17, 20, 21) and the companion's createPaymentSelection.

val AppComponent.currentFareRepositoryProvider: DiModule<CurrentFareRepository> get() = scoped("currentFareRepository") { CurrentFareRepository() }

/**
 * Reached through scoped like the fare repository, unlike the plain factories below that return a
 * new object per call.
 */
val AppComponent.currentFleetsRepositoryProvider: DiModule<CurrentFleetsRepository> get() = scoped("currentFleetsRepository") { CurrentFleetsRepository() }

val AppComponent.prebookingPaymentAuthorizationUseCaseProvider: DiModule<PrebookingPaymentAuthorizationUseCase>
    get() = scoped("prebookingPaymentAuthorizationUseCase") { PrebookingPaymentAuthorizationUseCase() }

val AppComponent.activeBookingRepositoryProvider: DiModule<ActiveBookingRepository> get() = scoped("activeBookingRepository") { ActiveBookingRepository() }

/**
 * get() is applied at once, so callers receive the BookingModule itself rather than a DiModule
 * they would have to unwrap.
 */
val AppComponent.bookingModule: BookingModule get() = scoped("bookingModule") { BookingModule() }.get()

/**
 * A fresh user API client on every call; createUserRepository and createBookingPreferencesUseCase
 * both come through here, so none of them share a repository.
 */
fun AppComponent.provideUserRepository(): UserRepository = UserRepository(createUserApi())

/** Location through the fused location stand-in (Play services can't run here; stubs/location). */
fun AppComponent.provideLocationRepository(): LocationRepository = contextProviderProvider.get().let {
    // Both the location client and the settings client are built from the one context the provider
    // returns at this call.
    LocationRepositoryImpl(it, fusedlocation.FusedLocation.client(it.context()), fusedlocation.FusedLocation.settingsClient(it.context()))
}

fun AppComponent.createUserRepository(): UserRepository = provideUserRepository()

fun AppComponent.createLocationRepository(): LocationRepository = provideLocationRepository()

/**
 * Most factories from here on take no arguments and return a new instance per call, so two screens
 * asking for the same repository get separate objects.
 */
fun AppComponent.createPickupTimeRules(): PickupTimeRules = PickupTimeRules()

fun AppComponent.createPaymentMethodsRepository(): PaymentMethodsRepository = PaymentMethodsRepository()

fun AppComponent.createCouponsRepository(): CouponsRepository = CouponsRepository()

fun AppComponent.createWalletRepository(): WalletRepository = WalletRepository()

fun AppComponent.createPromotionsRepository(): PromotionsRepository = PromotionsRepository()

fun AppComponent.createFeesRepository(): FeesRepository = FeesRepository()

fun AppComponent.createTaxCalculator(): TaxCalculator = TaxCalculator()

fun AppComponent.createPricingRepository(): PricingRepository = PricingRepository()

fun AppComponent.createFleetSettingsRepository(): FleetSettingsRepository = FleetSettingsRepository()

/**
 * Builds its own user repository through provideUserRepository instead of sharing one with its
 * caller.
 */
fun AppComponent.createBookingPreferencesUseCase(): BookingPreferencesUseCase = BookingPreferencesUseCase(provideUserRepository())

fun AppComponent.createRideHistoryRepository(): RideHistoryRepository = RideHistoryRepository()

fun AppComponent.createPaymentNavigator(): PaymentNavigator = PaymentNavigator()

/**
 * Returns the same kind of object as createAnalyticsReporter, since both call
 * createAnalyticsUseCase(); here it is typed only as the EventTracker interface.
 */
fun AppComponent.Companion.createPrebookingTracker(component: AppComponent): EventTracker = component.createAnalyticsUseCase()

fun AppComponent.Companion.createFareDisplay(component: AppComponent): PricingFormatter = PricingFormatter()

fun AppComponent.Companion.createBookingInfoUseCase(component: AppComponent): BookingInfoUseCase =
    BookingInfoUseCase(component.activeBookingRepositoryProvider.get(), component.createRideHistoryRepository())

/**
 * The user repository and the fleet settings are new for each use case, while the current fleets
 * come through scoped.
 */
fun AppComponent.Companion.createFleetsUseCase(component: AppComponent): FleetsUseCase = FleetsUseCase(
    component.provideUserRepository(), component.currentFleetsRepositoryProvider.get(), component.createFleetSettingsRepository())

fun AppComponent.Companion.createCorporateAccountsUseCase(component: AppComponent): CorporateAccountsUseCase = CorporateAccountsUseCase()

fun AppComponent.Companion.createReceiptUseCase(component: AppComponent): ReceiptUseCase = ReceiptUseCase()

fun AppComponent.Companion.createAnalyticsReporter(component: AppComponent): EventTrackerImpl = component.createAnalyticsUseCase()

fun AppComponent.Companion.createPaymentHelper(component: AppComponent): PaymentHelper = PaymentHelper()

fun AppComponent.Companion.createFleetSelection(component: AppComponent): FleetSelection = FleetSelection()

fun AppComponent.Companion.createPaymentMethodsSelectionUseCase(component: AppComponent): PaymentMethodsSelectionUseCase =
    PaymentMethodsSelectionUseCase(component.preferenceStoreProvider.get())

fun AppComponent.Companion.createPassengerInfoHelper(component: AppComponent): PassengerInfoHelper = PassengerInfoHelper()

fun AppComponent.Companion.createDefaultPaymentOptionsUseCase(component: AppComponent): DefaultPaymentOptionsUseCase =
    DefaultPaymentOptionsUseCase()

fun AppComponent.Companion.createPaymentOptionsUseCase(component: AppComponent): PaymentOptionsUseCase = PaymentOptionsUseCase()
