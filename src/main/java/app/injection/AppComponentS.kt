/*
 * Extension members on AppComponent that assemble the booking screen's collaborators: the menu
 * navigator, account and history-backed repositories, the consumer SDK start-up, the booking-flow
 * coordinator and the push-token updater. Properties wrapped in scoped under a string key hand out
 * a DiModule, while plain functions build a new object graph on every call. Most graphs start from
 * the component's own providers (context provider, Retrofit builder, preference store), so those
 * must be ready before any member here is read. Companion functions take the component explicitly
 * and are called as AppComponent.createX(component).
 */
package app.injection

import io.AccountNavigatorImpl
import app.config.RemoteConfigurationDataSourceImpl
import app.config.RemoteSettingsService
import app.di.DiModule
import app.navigation.DefaultNavigator
import bookings.BookingRepository
import bookings.BookingRepositoryImpl
import cj.UserAccountApiImpl
import cj.UserAccountRepositoryImpl
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory
import com.google.firebase.messaging.FirebaseMessaging
import consumer.ConsumerApiInitializer
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager
import device.DeviceApi
import device.UpdateDeviceUseCase
import opener.DefaultEmailOpener
import opener.DefaultUrlOpener
import app.config.AppConfig
import app.model.DomainEta
import io.BookingFlowParams
import io.BookingFlowRoles
import io.BookingGraphDelegate
import io.BookingTimes
import io.ElnoViaDependencies
import io.EtaEvents
import io.ExternalLinks
import io.FavouritesReloader
import io.HomeEventMapper
import io.PlaceBookingCoordinatorImpl
import io.ShownDialogsState
import io.SignedInSessionGate
import io.BookingOffers
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlinx.coroutines.channels.Channel
import location.LocationRepositoryImpl

// Members of the booking screen (BookingActivity's view model and side menu).

/** The remote settings, fetched once and cached. */
val AppComponent.remoteConfigurationProvider: DiModule<RemoteConfigurationDataSourceImpl>
    get() = scoped("remoteConfiguration") { RemoteConfigurationDataSourceImpl(RemoteSettingsService(retrofitBuilderProvider.get())) }

/**
 * Both openers get the application context, while screen navigation goes through the context
 * provider; each call builds a new navigator with new openers.
 */
fun AppComponent.createMenuCoordinator(): DefaultNavigator =
    DefaultNavigator(contextProviderProvider.get(), DefaultUrlOpener(appContext), DefaultEmailOpener(appContext))

/**
 * Wraps a fresh user API client in the account API and repository on every call, so no caller
 * shares this repository with another.
 */
fun AppComponent.Companion.createUserProfileUseCase(component: AppComponent): UserAccountRepositoryImpl =
    UserAccountRepositoryImpl(UserAccountApiImpl(component.createUserApi()))

/** Bookings in progress, read from the passenger's history (GET v2/history/me). */
val AppComponent.fetchBookingsInProgressUseCaseProvider: DiModule<BookingRepository>
    get() = scoped("fetchBookingsInProgressUseCase") {
        BookingRepositoryImpl(createHistoryRepository())
    }

/** Starts the consumer SDK; Fleet Engine is asked with the signed-in passenger's access token. */
val AppComponent.consumerSdkRepositoryProvider: DiModule<ConsumerApiInitializer>
    get() = scoped("consumerSdkRepository") {
        // The preference store is captured once here, but the token lambda reads from it each time
        // the factory is asked, so a token stored later is picked up without rebuilding these
        // objects.
        val preferences = preferenceStoreProvider.get()
        val tokens = AuthTokenFactory { preferences.get("ACCESS_TOKEN") }
        // Fleet Engine can't be had: its stand-in answers the SDK's trips from the app's server.
        TripModelManager.zzb = fleetengine.FleetEngine(baseUrl, tokens)
        ConsumerApiInitializer(tokens)
    }

/**
 * The booking flow's coordinator. Its current booking comes from the passenger's history (GET v2/history/me,
 * GET v3/history/details/{id}); its ETA events arrive on the app's one ETA channel; the draft's offers and fares come
 * from POST v1/offers.
 */
fun AppComponent.Companion.createBookingNavigator(component: AppComponent): PlaceBookingCoordinatorImpl {
    val activityProvider = component.contextProviderProvider.get()
    // A conflated channel keeps only the newest ETA: a send never suspends, and a reader that
    // falls behind receives only the latest value, not every one sent.
    val etaEvents = component.scoped("etaEvents") { Channel<DomainEta>(Channel.CONFLATED) }.get()
    // One set of offers for the booking screen's draft, whichever coordinator reads or moves it.
    val offers = component.bookingOffers()
    // params, roles and offers each fill several constructor slots, so one object answers for
    // several of the coordinator's interfaces and state set through one slot is seen through the
    // others; the two ShownDialogsState arguments, by contrast, are separate instances.
    val params = BookingFlowParams(AppComponent.createBridaTorParams(component))
    val roles = BookingFlowRoles()
    return PlaceBookingCoordinatorImpl(ShownDialogsState(activityProvider), ShownDialogsState(activityProvider),
        component.currentBookingFetcher, FavouritesReloader(component.createFavouritesRepository()),
        SignedInSessionGate(component.preferenceStoreProvider.get(), activityProvider), offers, EtaEvents(etaEvents),
        offers, offers, offers, HomeEventMapper(), roles, BookingGraphDelegate(activityProvider), params, roles,
        AccountNavigatorImpl(activityProvider), ExternalLinks(DefaultUrlOpener(component.appContext)), params, params, roles, activityProvider, BookingTimes(),
        ElnoViaDependencies(AppConfig(), LocationRepositoryImpl(activityProvider)))
}

/** Sends the device's push token (Firebase Messaging's) to the server (PUT v1/users/me/device). */
fun AppComponent.createUpdateDeviceUseCase(): UpdateDeviceUseCase =
    UpdateDeviceUseCase(retrofitBuilderProvider.get().build().create(DeviceApi::class.java), FirebaseMessaging.getInstance())
