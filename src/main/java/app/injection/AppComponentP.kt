/*
 * Provides the repositories and navigators that the history and favourites screens are built from.
 * Most functions build a fresh API client on the shared Retrofit builder at every call. uiModule
 * and currentBookingFetcher are instead built only inside scoped under their keys, and the payment
 * authorisation screens read that same fetcher. The history coordinator is assembled from one
 * current-booking object and one params handler, each filling several roles.
 */
package app.injection

import address2.AddressSearchRepositoryImpl
import addressclient.AddressDataSourceImpl
import addressclient.AddressService
import app.history.navigation.CurrentHistoryBooking
import app.history.navigation.HistoryCoordinatorImpl
import app.history.navigation.HistoryEventMapper
import app.history.navigation.HistoryParamsHandler
import app.history.navigation.PrebookingSlots
import app.providers.UiModule
import common.ApiClient
import favourites.FavouriteRepository
import favourites.FavouriteRepositoryImpl
import favourites.FavouritesService
import history.datasource.HistoryNetworkDataSource
import history.datasource.HistoryService
import navigation.AddFavouriteActivityView
import navigation.AddFavouriteView
import navigation.ManageFavouritesActivityView
import navigation.ManageFavouritesView
import payment.CardRepositoryImpl
import cardfetch.CardService
import qi.HistoryRepository
import qi.HistoryRepositoryImpl

// Members used by the history and favourites view models (SwitchingProvider cases 0, 3, 4, 18, 19).

val AppComponent.uiModule: UiModule get() = scoped("uiModule") { UiModule() }.get()

/** Past bookings from the history service (only a booking's details are read through it here). */
fun AppComponent.createHistoryRepository(): HistoryRepositoryImpl =
    HistoryRepositoryImpl(HistoryNetworkDataSource(ApiClient(retrofitBuilderProvider.get(), HistoryService::class.java)), emptyList(), "")

/** One for the app: the authorisation and the prebooking confirmation follow the same booking just placed. */
val AppComponent.currentBookingFetcher: io.CurrentBookingFetcher
    get() = scoped("currentBookingFetcher") { io.CurrentBookingFetcher(createHistoryRepository()) }.get()

/** The history screens' coordinator; its params go through the one navigation-params holder. */
fun AppComponent.createBookingCoordinator(): HistoryCoordinatorImpl {
    // One CurrentHistoryBooking fills three roles, so what one part stores the others read. Its
    // repository is new for each coordinator.
    val currentBooking = CurrentHistoryBooking(createHistoryRepository())
    // Likewise, one handler over createBridaTorParams fills all three params roles.
    val paramsHandler = HistoryParamsHandler(AppComponent.createBridaTorParams(this))
    // PrebookingSlots is created per coordinator, so it is not shared with other coordinators.
    return HistoryCoordinatorImpl(currentBooking, currentBooking, currentBooking, HistoryEventMapper(), paramsHandler,
        paramsHandler, paramsHandler, contextProviderProvider.get(), PrebookingSlots())
}

fun AppComponent.Companion.createAddFavouriteNavigator(component: AppComponent): AddFavouriteView =
    AddFavouriteActivityView(component.contextProviderProvider.get())

fun AppComponent.Companion.createManageFavouritesNavigator(component: AppComponent): ManageFavouritesView =
    ManageFavouritesActivityView(component.contextProviderProvider.get())

/**
 * A new client per call, as with the address and card repositories below.
 */
fun AppComponent.createFavouritesRepository(): FavouriteRepository =
    FavouriteRepositoryImpl(ApiClient(retrofitBuilderProvider.get(), FavouritesService::class.java))

/** Address lookups for the favourite's address search (GET v1/addresses/search). */
fun AppComponent.createAddressSearchRepository(): AddressSearchRepositoryImpl =
    AddressSearchRepositoryImpl(AddressDataSourceImpl(ApiClient(retrofitBuilderProvider.get(), AddressService::class.java)))

/** The account's cards as its payment methods (GET v1/payment-methods, DELETE v1/payment-methods/{id}). */
fun AppComponent.createCardRepository(): CardRepositoryImpl =
    CardRepositoryImpl(ApiClient(retrofitBuilderProvider.get(), CardService::class.java))
