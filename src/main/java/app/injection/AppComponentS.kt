package app.injection

import app.config.RemoteConfigurationDataSourceImpl
import app.config.RemoteSettingsService
import app.di.DiModule
import app.navigation.DefaultNavigator
import bookings.BookingRepository
import bookings.BookingRepositoryImpl
import cj.UserAccountApiImpl
import cj.UserAccountRepositoryImpl
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory
import common.ApiClient
import consumer.ConsumerApiInitializer
import history.datasource.HistoryNetworkDataSource
import history.datasource.HistoryService
import opener.DefaultEmailOpener
import opener.DefaultUrlOpener
import qi.HistoryRepositoryImpl

// Members of the booking screen (BookingActivity's view model and side menu).

/** The remote settings, fetched once and cached. */
val AppComponent.remoteConfigurationProvider: DiModule<RemoteConfigurationDataSourceImpl>
    get() = scoped("remoteConfiguration") { RemoteConfigurationDataSourceImpl(RemoteSettingsService(baseUrl)) }

fun AppComponent.createMenuCoordinator(): DefaultNavigator =
    DefaultNavigator(contextProviderProvider.get(), DefaultUrlOpener(appContext), DefaultEmailOpener(appContext))

fun AppComponent.Companion.createUserProfileUseCase(component: AppComponent): UserAccountRepositoryImpl =
    UserAccountRepositoryImpl(UserAccountApiImpl(component.createUserApi()))

/** Bookings in progress, read from the passenger's history (GET v2/history/me). */
val AppComponent.fetchBookingsInProgressUseCaseProvider: DiModule<BookingRepository>
    get() = scoped("fetchBookingsInProgressUseCase") {
        BookingRepositoryImpl(HistoryRepositoryImpl(HistoryNetworkDataSource(ApiClient(baseUrl, HistoryService::class.java)), emptyList(), ""))
    }

/** Starts the consumer SDK; Fleet Engine is asked with the signed-in passenger's access token. */
val AppComponent.consumerSdkRepositoryProvider: DiModule<ConsumerApiInitializer>
    get() = scoped("consumerSdkRepository") {
        val preferences = preferenceStoreProvider.get()
        ConsumerApiInitializer(AuthTokenFactory { preferences.get("ACCESS_TOKEN") })
    }
