package app.injection

import android.app.Application
import app.config.AndroidPaymentConfig
import app.config.RemoteConfigurationDataSourceImpl
import app.di.DiModule
import app.history.navigation.CurrentHistoryBooking
import app.history.navigation.HistoryCoordinatorImpl
import app.history.navigation.HistoryEventMapper
import app.history.navigation.HistoryParamsHandler
import app.history.navigation.PrebookingSlots
import app.providers.UiModule
import common.ApiClient
import ff.ConfigurationRepository
import ff.ConfigurationRepositoryImpl
import favourites.FavouriteRepository
import favourites.FavouriteRepositoryImpl
import favourites.FavouritesService
import history.datasource.HistoryNetworkDataSource
import history.datasource.HistoryService
import navigation.AddFavouriteActivityView
import navigation.AddFavouriteView
import navigation.ManageFavouritesActivityView
import navigation.ManageFavouritesView
import provider.ActivityProvider
import qi.HistoryRepository
import qi.HistoryRepositoryImpl
import settings.SettingsHandler
import tracking.EventTracker
import tracking.EventTrackerImpl
import wc.RemoteSettingsApi

// Members used by the history and favourites view models (SwitchingProvider cases 0, 3, 4, 18, 19).

/** The tracker of the current activity, through which navigators reach the screen. */
val AppComponent.contextProviderProvider: DiModule<ActivityProvider>
    get() = scoped("contextProvider") { ActivityProvider(appContext as Application) }

/** One navigation-params holder: what a navigator hands over with handle() reaches the next screen. */
fun AppComponent.Companion.createBridaTorParams(component: AppComponent): SettingsHandler =
    component.scoped("bridaTorParams") { SettingsHandler() }.get()

val AppComponent.configurationRepositoryProvider: DiModule<ConfigurationRepository>
    get() = scoped("configurationRepository") {
        ConfigurationRepositoryImpl(RemoteConfigurationDataSourceImpl(ApiClient(baseUrl, RemoteSettingsApi::class.java).service),
            AndroidPaymentConfig(appContext.applicationContext as Application))
    }

val AppComponent.uiModule: UiModule get() = scoped("uiModule") { UiModule() }.get()

fun AppComponent.createAnalyticsUseCase(): EventTracker = EventTrackerImpl()

/** Past bookings from the history service (only a booking's details are read through it here). */
fun AppComponent.createHistoryRepository(): HistoryRepository =
    HistoryRepositoryImpl(HistoryNetworkDataSource(ApiClient(baseUrl, HistoryService::class.java)), emptyList(), "")

/** The history screens' coordinator; its params go through the one navigation-params holder. */
fun AppComponent.createBookingCoordinator(): HistoryCoordinatorImpl {
    val currentBooking = CurrentHistoryBooking(createHistoryRepository())
    val paramsHandler = HistoryParamsHandler(AppComponent.createBridaTorParams(this))
    return HistoryCoordinatorImpl(currentBooking, currentBooking, currentBooking, HistoryEventMapper(), paramsHandler,
        paramsHandler, paramsHandler, contextProviderProvider.get(), PrebookingSlots())
}

fun AppComponent.Companion.createAddFavouriteNavigator(component: AppComponent): AddFavouriteView =
    AddFavouriteActivityView(component.contextProviderProvider.get())

fun AppComponent.Companion.createManageFavouritesNavigator(component: AppComponent): ManageFavouritesView =
    ManageFavouritesActivityView(component.contextProviderProvider.get())

fun AppComponent.createFavouritesRepository(): FavouriteRepository =
    FavouriteRepositoryImpl(ApiClient(baseUrl, FavouritesService::class.java))
