/*
 * Factories for the ride, trip and map view models' collaborators. Only the flag repository goes
 * through scoped; every other member constructs a new object each time it is called, and the
 * companion forms are reached as AppComponent.createX(component). The price quote is the one
 * factory with inputs: a fresh coupons repository and wallet repository from the payment
 * factories, the DEFAULT discount policy, and a currency formatter built on the context the
 * context provider returns at call time, so that provider must already hold a context.
 */
package app.injection

import app.accounts.CreditRepository
import app.bookingvalidation.BookingValidationUseCase
import app.cancellation.CancellationUseCase
import app.currency.CurrencyFormatter
import app.di.DiModule
import app.drivers.DriverContactUseCase
import app.drivers.DriverDetailsUseCase
import app.flags.FlagRepository
import app.map.MapCameraUseCase
import app.map.MapMarkersUseCase
import app.map.MapStyleProvider
import app.notifications.EmergencyContactUseCase
import app.notifications.NotificationSettingsUseCase
import app.notifications.PermissionStatusUseCase
import app.pricing.PriceQuoteUseCase
import app.providers.DiscountPolicy
import app.rating.RatingCoordinator
import app.riderequest.RideRequestUseCase
import app.sharing.LiveLocationUseCase
import app.sharing.ShareTripUseCase
import app.sharing.TripSharingUseCase
import app.tripevents.RideEventsUseCase
import app.tripstatus.UpcomingTripUseCase

// Members used by the ride, trip and map view models (SwitchingProvider cases 22 to 29).

val AppComponent.currentFlagRepositoryProvider: DiModule<FlagRepository> get() = scoped("currentFlagRepository") { FlagRepository() }

/**
 * A new credit repository per call; a caller that needs one shared between screens has to keep the
 * instance itself.
 */
fun AppComponent.createCreditRepository(): CreditRepository = CreditRepository()

/** The price quote with the default discount policy, as the payment view model builds it inline. */
fun AppComponent.createPriceQuoteUseCase(): PriceQuoteUseCase = PriceQuoteUseCase(createCouponsRepository(),
    createWalletRepository(), DiscountPolicy.DEFAULT, CurrencyFormatter(contextProviderProvider.get().context()))

/**
 * Built without arguments, so each rating coordinator starts with nothing handed in by the
 * component.
 */
fun AppComponent.createRatingCoordinator(): RatingCoordinator = RatingCoordinator()

/**
 * From here on each companion factory builds its use case or provider with no dependencies from
 * the component, one new object per call.
 */
fun AppComponent.Companion.createRideRequestUseCase(component: AppComponent): RideRequestUseCase = RideRequestUseCase()

fun AppComponent.Companion.createBookingValidationUseCase(component: AppComponent): BookingValidationUseCase = BookingValidationUseCase()

fun AppComponent.Companion.createMapStyleProvider(component: AppComponent): MapStyleProvider = MapStyleProvider()

fun AppComponent.Companion.createTripSharingUseCase(component: AppComponent): TripSharingUseCase = TripSharingUseCase()

fun AppComponent.Companion.createCancellationUseCase(component: AppComponent): CancellationUseCase = CancellationUseCase()

fun AppComponent.Companion.createRideEventsUseCase(component: AppComponent): RideEventsUseCase = RideEventsUseCase()

fun AppComponent.Companion.createUpcomingTripUseCase(component: AppComponent): UpcomingTripUseCase = UpcomingTripUseCase()

fun AppComponent.Companion.createDriverDetailsUseCase(component: AppComponent): DriverDetailsUseCase = DriverDetailsUseCase()

fun AppComponent.Companion.createNotificationSettingsUseCase(component: AppComponent): NotificationSettingsUseCase =
    NotificationSettingsUseCase()

fun AppComponent.Companion.createLiveLocationUseCase(component: AppComponent): LiveLocationUseCase = LiveLocationUseCase()

fun AppComponent.Companion.createShareTripUseCase(component: AppComponent): ShareTripUseCase = ShareTripUseCase()

fun AppComponent.Companion.createEmergencyContactUseCase(component: AppComponent): EmergencyContactUseCase = EmergencyContactUseCase()

fun AppComponent.Companion.createDriverContactUseCase(component: AppComponent): DriverContactUseCase = DriverContactUseCase()

fun AppComponent.Companion.createPermissionStatusUseCase(component: AppComponent): PermissionStatusUseCase = PermissionStatusUseCase()

/**
 * Marker and camera use cases are separate objects, each made fresh per call, so they share no
 * state through this component.
 */
fun AppComponent.Companion.createMapMarkersUseCase(component: AppComponent): MapMarkersUseCase = MapMarkersUseCase()

fun AppComponent.Companion.createMapCameraUseCase(component: AppComponent): MapCameraUseCase = MapCameraUseCase()
