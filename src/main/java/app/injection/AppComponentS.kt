package app.injection

import android.app.Application
import app.config.AndroidPaymentConfig
import app.config.RemoteConfigurationDataSourceImpl
import app.di.DiModule
import app.navigation.DefaultNavigator
import bookings.BookingRepository
import bookings.BookingRepositoryImpl
import cj.UserAccountApiImpl
import cj.UserAccountRepositoryImpl
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory
import common.ApiClient
import consumer.ConsumerApiInitializer
import ff.ConfigurationRepository
import ff.ConfigurationRepositoryImpl
import history.datasource.HistoryNetworkDataSource
import history.datasource.HistoryService
import location.LocationRepository
import location.LocationRepositoryImpl
import opener.DefaultEmailOpener
import opener.DefaultUrlOpener
import provider.ActivityProvider
import qi.HistoryRepositoryImpl
import settings.SettingsHandler
import storage.PreferenceStore
import tracking.EventTrackerImpl
import user.UserApi
import wc.RemoteSettingsApi

// Members of the booking screen (BookingActivity's view model and side menu).

val AppComponent.contextProviderProvider: DiModule<ActivityProvider>
    get() = scoped("contextProvider") { ActivityProvider(appContext.applicationContext as Application) }

val AppComponent.configurationRepositoryProvider: DiModule<ConfigurationRepository>
    get() = scoped("configurationRepository") {
        ConfigurationRepositoryImpl(RemoteConfigurationDataSourceImpl(ApiClient(baseUrl, RemoteSettingsApi::class.java).service),
            AndroidPaymentConfig(appContext.applicationContext as Application))
    }

/** The remote settings, fetched once and cached. */
val AppComponent.remoteConfigurationProvider: DiModule<RemoteConfigurationDataSourceImpl>
    get() = scoped("remoteConfiguration") { RemoteConfigurationDataSourceImpl(ApiClient(baseUrl, RemoteSettingsApi::class.java).service) }

fun AppComponent.Companion.createBridaTorParams(component: AppComponent): SettingsHandler =
    component.scoped("bridaTorParams") { SettingsHandler() }.get()

fun AppComponent.createAnalyticsUseCase(): EventTrackerImpl = EventTrackerImpl()

fun AppComponent.provideLocationRepository(): LocationRepository = LocationRepositoryImpl(contextProviderProvider.get())

fun AppComponent.createMenuCoordinator(): DefaultNavigator =
    DefaultNavigator(contextProviderProvider.get(), DefaultUrlOpener(appContext), DefaultEmailOpener(appContext))

fun AppComponent.Companion.createUserProfileUseCase(component: AppComponent): UserAccountRepositoryImpl =
    UserAccountRepositoryImpl(UserAccountApiImpl(ApiClient(component.baseUrl, UserApi::class.java).service))

/** Bookings in progress, read from the passenger's history (GET v2/history/me). */
val AppComponent.fetchBookingsInProgressUseCaseProvider: DiModule<BookingRepository>
    get() = scoped("fetchBookingsInProgressUseCase") {
        BookingRepositoryImpl(HistoryRepositoryImpl(HistoryNetworkDataSource(ApiClient(baseUrl, HistoryService::class.java)), emptyList(), ""))
    }

/** Starts the consumer SDK; Fleet Engine is asked with the signed-in passenger's access token. */
val AppComponent.consumerSdkRepositoryProvider: DiModule<ConsumerApiInitializer>
    get() = scoped("consumerSdkRepository") {
        val preferences = PreferenceStore(appContext)
        ConsumerApiInitializer(AuthTokenFactory { preferences.get("ACCESS_TOKEN") })
    }
