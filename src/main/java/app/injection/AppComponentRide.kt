package app.injection

import app.config.AppConfig
import app.tormetor.ElnoViaApi
import app.tormetor.ElnoViaNetworkDataSource
import common.ApiClient
import io.BookingTimes
import io.ElnoViaCoordinatorImpl
import io.ElnoViaStepRepository
import io.PhoneDialler
import io.StoreNavigator
import rides.RidesRepository

// Members for ride tracking: the booking it follows, that booking's ride from the server, and its coordinator.

/** The booking that ride tracking follows, kept across restarts. */
val AppComponent.elnoViaStepRepository: ElnoViaStepRepository
    get() = scoped("elnoViaStepRepository") { ElnoViaStepRepository(preferenceStoreProvider.get()) }.get()

/** The followed booking's ride as the server has it (GET v1/bookings/{id}). */
fun AppComponent.createRidesRepository(): RidesRepository =
    RidesRepository(ElnoViaNetworkDataSource(ApiClient(retrofitBuilderProvider.get(), ElnoViaApi::class.java)), elnoViaStepRepository)

/** Ride tracking's navigation on the booking screen, one for the app. */
val AppComponent.elnoViaCoordinator: ElnoViaCoordinatorImpl
    get() = scoped("elnoViaCoordinator") {
        val activityProvider = contextProviderProvider.get()
        ElnoViaCoordinatorImpl(AppConfig(), createRidesRepository(), elnoViaStepRepository, PhoneDialler(activityProvider),
            activityProvider, BookingTimes(), StoreNavigator())
    }.get()
