/*
 * Wires ride tracking's pages and sheets around two objects kept under scoped keys: the step
 * repository, stored in preferences, that names the followed booking, and the coordinator that
 * moves between tracking pages. Each injector only sets a factory on the fragment. The factory's
 * get later builds the page's model with a fresh RidesRepository that reads the shared step
 * repository, so every page follows the same booking. Callbacks hand their steps to the
 * coordinator, and all cancellation-reason sheets end at its cancelled page.
 */
package app.injection

import androidx.fragment.app.Fragment
import com.belronex.passengerapp.presentation.screens.tipPostTrip.TipPostTripFragment
import app.tip.posttrip.PreferencesHelper
import app.tip.posttrip.ProcessTipAmountUseCase
import app.tip.posttrip.ServiceManager
import app.tip.posttrip.SnackbarHandler
import app.tip.posttrip.TipNavigator
import app.tip.posttrip.TipPostTripViewModel
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import navigation.NavGraph
import androidx.lifecycle.ViewModel
import assigningdriverreasons.AssigningDriverCancellationReasonListViewModel
import assigningdriverreasons.AssigningDriverCustomCancellationReasonViewModel
import cancellationreason.CancellationReasonApi
import cancellationreason.CancellationReasonSender
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCustomCancellationReasonBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCustomCancellationReasonBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCustomCancellationReasonBottomSheetFragment
import cp.DriverDetailsCancellationReasonListViewModel
import cp.DriverDetailsCustomCancellationReasonViewModel
import waitingconfirmationreasons.WaitingConfirmationCancellationReasonListViewModel
import waitingconfirmationreasons.WaitingConfirmationCustomCancellationReasonViewModel
import app.booking.support.BookingViewModel
import app.booking.support.SharedViewModelHost
import app.config.AppConfig
import app.contexts.ApplicationModule
import app.di.DiModule
import app.signal.RefreshSignal
import com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import elnovia.AssigningDriverViewModel
import com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment
import io.onRideEnded
import rating.LastRideRatingStore
import rating.NoFeedbackOptions
import rating.RideRatingApi
import rating.RideTrackingRatingViewModel
import com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment
import app.booking.navigation2.DismissNotificationsPermissionPromptRef
import app.booking.navigation2.ElnoViaStepFunction
import app.booking.navigation2.NotificationSettingsRef
import app.booking.navigation2.NotificationsPermissionFunction
import com.belronex.passengerapp.presentation.screens.notificationpermissiondialog.BookingNotificationPermissionDialogFragment
import notificationpermission.NotificationPermissionViewModel
import permission.ActivityPermissions
import app.booking.navigation2.GoToCallRef
import app.booking.navigation2.GoToDriverDetailsReference
import app.booking.navigation2.RideEndFunction
import ridetrackingcall.ElnoViaCallBottomSheetViewModel
import app.elnovia.drivernotfound.DriverNotFoundViewModel
import bookingupdate.BookingTimeApi
import bookingupdate.BookingUpdaterImpl
import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment
import io.goToDatePicker
import io.goToTimePicker
import maxdate.GetMaxBookingDateUseCaseImpl
import app.items.ui.DriverDetailsViewModel
import app.items.ui.PassengerLocationSender
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment
import location.LocationSenderImpl
import mm.DiscountFormatterImpl
import rides.CancelRide
import rides.CancelRideApi
import app.tormetor.ElnoViaApi
import app.booking.navigation2.SetTipFunction
import com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment
import tipcalculation.CurrencyTipCalculator
import tipcalculation.PercentageTipCalculator
import tipdata.RideTipApi
import tipdata.RideTipUseCase
import tipdata.TipApi
import tipdata.TipRepository
import tiptype.TipType
import tipvalidation.TipValidator
import yp.TipBottomSheetViewModel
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
        // A single activity provider serves both the dialler and the coordinator, so calls and
        // navigation use the same provider.
        val activityProvider = contextProviderProvider.get()
        // createRidesRepository gives the coordinator its own repository; the step repository is
        // the scoped one that every page's repository also reads.
        ElnoViaCoordinatorImpl(AppConfig(), createRidesRepository(), elnoViaStepRepository, PhoneDialler(activityProvider),
            activityProvider, BookingTimes(), StoreNavigator())
    }.get()

/** The booking's cancellation on the server. */
fun AppComponent.createCancelRide(): CancelRide = CancelRide(ApiClient(retrofitBuilderProvider.get(), CancelRideApi::class.java))

/**
 * Ride tracking's pages on the booking screen: each page's model polls the followed ride (RidesRepository) and
 * hands its steps to the coordinator; the booking screen's model is shared with the activity.
 */
fun AppComponent.injectElnoViaPage(fragment: Fragment) {
    // Resolved once per injection and shared by whichever factory the when below sets.
    val application = ApplicationModule.provideApplication(appContext)
    val coordinator = elnoViaCoordinator
    (fragment as? SharedViewModelHost<*>)?.sharedViewModelFactory = InjectedProvider(object : DiModule<BookingViewModel> {
        // Runs only when the fragment asks for its shared model. Only SharedViewModelHost
        // fragments get this factory, and the cast needs a BookingActivity host.
        override fun get(): BookingViewModel = (fragment.requireActivity() as BookingActivity).viewModelOf()
    })
    // There is no else branch: a fragment of any other type gets no viewModelFactory here, only
    // the shared one if it is a host.
    when (fragment) {
        is AssigningDriverFragment -> fragment.viewModelFactory = InjectedProvider(object : DiModule<AssigningDriverViewModel> {
            // Each get builds its own rides repository and cancel client; every navigation step
            // goes to the shared coordinator, and the cancel-reasons callback passes its argument
            // straight through.
            override fun get() = AssigningDriverViewModel(application, createRidesRepository(), createCancelRide(),
                createAnalyticsUseCase(), DiscountFormatterImpl(), { coordinator.goToAssigningDriverCancellationReasons(it) }, RideEndFunction(coordinator),
                ElnoViaStepFunction(coordinator), NotificationsPermissionFunction(coordinator), RefreshSignal(), createAnalyticsUseCase(),
                configurationRepositoryProvider.get(), GoToDriverDetailsReference(coordinator), LocationSenderImpl(appContext))
        })
        is DriverDetailsFragment -> fragment.viewModelFactory = InjectedProvider(object : DiModule<DriverDetailsViewModel> {
            override fun get(): DriverDetailsViewModel {
              // Fetched when get runs and captured by the trailing lambda, so rides are shown on
              // the BookingActivity model that existed at that moment.
              val bookingViewModel: BookingViewModel = (fragment.requireActivity() as BookingActivity).viewModelOf()
              // The trailing callback posts showRide to the main looper, so the booking model is
              // updated on the main thread, whichever thread delivers the ride. The location
              // sender gets its own network source over ElnoViaApi.
              return DriverDetailsViewModel(application, createRidesRepository(), createCancelRide(), createAnalyticsUseCase(),
                DiscountFormatterImpl(), { coordinator.onRideEnded() }, RefreshSignal(), { coordinator.goToDriverDetailsCancellationReasons(it) }, { coordinator.goBack() },
                ElnoViaStepFunction(coordinator), configurationRepositoryProvider.get(),
                PassengerLocationSender(ElnoViaNetworkDataSource(ApiClient(retrofitBuilderProvider.get(), ElnoViaApi::class.java)), provideLocationRepository()),
                LocationSenderImpl(appContext), GoToCallRef(coordinator), coordinator::shareElnoVia, SetTipFunction(coordinator)::invoke
            ) { ride -> Handler(Looper.getMainLooper()).post { bookingViewModel.showRide(ride) } }
            }
        })
        is ElnoViaRatingFragment -> fragment.viewModelFactory = InjectedProvider(object : DiModule<RideTrackingRatingViewModel> {
            // Uses its own RideRatingApi client and keeps the last rating in the preference store;
            // the trailing callback opens the trip summary through the coordinator.
            override fun get() = RideTrackingRatingViewModel(application, createRidesRepository(),
                ApiClient(retrofitBuilderProvider.get(), RideRatingApi::class.java), LastRideRatingStore(preferenceStoreProvider.get()),
                NoFeedbackOptions()) { coordinator.goToTripSummary() }
        })
        // The trip's summary and tip, after the rating: the tip is checked and paid for the followed ride (PUT
        // v1/bookings/{id}/tip, as money); leaving it ends ride tracking (the pickup page).
        is TipPostTripFragment -> fragment.viewModelFactory = InjectedProvider(object : DiModule<TipPostTripViewModel> {
            // Tips from this page go through a RideTipUseCase fixed to TipType.CURRENCY, passed as
            // a bound submit reference.
            override fun get() = TipPostTripViewModel(application, object : TipNavigator {
                // dismiss is navigate to HOME with no arguments, so both exits take the same path.
                override fun dismiss() = navigate(NavGraph.HOME, null)
                // graph and args are not read: any navigation from this page ends tracking and
                // goes home.
                override fun navigate(graph: NavGraph, args: Bundle?) {
                    // Cleared before goToHome, so the followed booking is already gone when the
                    // home page opens.
                    coordinator.trackingStepRepository.clear()
                    coordinator.goToHome()
                }
            }, createRidesRepository(), TipRepository(TipApi.create(retrofitBuilderProvider.get())), configurationRepositoryProvider.get(),
                ProcessTipAmountUseCase(TipValidator()), RideTipUseCase(RideTipApi.create(retrofitBuilderProvider.get()), elnoViaStepRepository, TipType.CURRENCY)::submit,
                ServiceManager(AppConfig()), PreferencesHelper(createUserRepository()), SnackbarHandler(appContext))
        })
        // The in-ride tip sheet: it starts from the default tip (GET v1/users/me/tip) and tips the followed ride
        // (PUT v1/bookings/{id}/tip); the submitter slots as the DI's ViewModelModule orders them (percent, then money).
        is TipBottomSheetFragment -> fragment.viewModelFactory = InjectedProvider(object : DiModule<TipBottomSheetViewModel> {
            override fun get(): TipBottomSheetViewModel {
                // One RideTipApi serves both use cases, and both read the followed booking from
                // the same step repository.
                val rideTips = RideTipApi.create(retrofitBuilderProvider.get())
                // A separate TipApi client serves the default tip; the trailing callback returns
                // through the coordinator's goBack.
                return TipBottomSheetViewModel(application, TipRepository(TipApi.create(retrofitBuilderProvider.get())),
                    RideTipUseCase(rideTips, elnoViaStepRepository, TipType.PERCENTAGE), RideTipUseCase(rideTips, elnoViaStepRepository, TipType.CURRENCY),
                    PercentageTipCalculator(), CurrencyTipCalculator(), TipValidator(), createAnalyticsUseCase(),
                    configurationRepositoryProvider.get()) { coordinator.goBack() }
            }
        })
        // The notification permission prompt (ModuleProviders' notification permission model): Allow asks for
        // POST_NOTIFICATIONS through the current activity; the prompt closes first, its settings link is the coordinator's.
        is BookingNotificationPermissionDialogFragment -> fragment.viewModelFactory = InjectedProvider(object : DiModule<NotificationPermissionViewModel> {
            // A new menu coordinator is built for each model; permission requests go through
            // ActivityPermissions over the activity provider.
            override fun get() = NotificationPermissionViewModel(application, createMenuCoordinator(), ActivityPermissions(contextProviderProvider.get()),
                createAnalyticsUseCase(), DismissNotificationsPermissionPromptRef(coordinator), NotificationSettingsRef(coordinator))
        })
        is DriverNotFoundFragment -> fragment.viewModelFactory = InjectedProvider(object : DiModule<DriverNotFoundViewModel> {
            // coordinator::end fills three separate slots, so those outcomes all end tracking the
            // same way. The date picker gets the start and maximum it is given, and the time
            // picker gets the chosen date.
            override fun get() = DriverNotFoundViewModel(application,
                BookingUpdaterImpl(ApiClient(retrofitBuilderProvider.get(), BookingTimeApi::class.java)), GetMaxBookingDateUseCaseImpl(),
                { start, max -> coordinator.goToDatePicker(start, max) }, { date -> coordinator.goToTimePicker(date) },
                DiscountFormatterImpl(), coordinator::end, coordinator::updateElnoViaStep, createRidesRepository(), createCancelRide(),
                createAnalyticsUseCase(), { coordinator.goToBookingCancelled() }, coordinator::end, RefreshSignal(), coordinator::end,
                configurationRepositoryProvider.get())
        })
    }
}

/**
 * The cancellation-reason sheets of a ride cancelled on a ride-tracking page: a listed or typed reason goes to the
 * server (CancellationReasonSender) for the booking the coordinator handed on; then back to the pickup page.
 */
fun AppComponent.injectCancellationReasonSheet(fragment: Fragment) {
    // Everything up to the when is built on each injection, before it is known which sheet this
    // is.
    val application = ApplicationModule.provideApplication(appContext)
    val coordinator = elnoViaCoordinator
    // requireArguments throws IllegalStateException when the fragment has no arguments bundle; a
    // bundle without bookingId gives an empty string through orEmpty.
    val bookingId = fragment.requireArguments().getString("bookingId").orEmpty()
    // One sender per injection, used by that sheet's model for every reason it sends.
    val sender = CancellationReasonSender(ApiClient(retrofitBuilderProvider.get(), CancellationReasonApi::class.java))
    // A suspend lambda, so the models call it from a coroutine; all six sheets finish at the
    // coordinator's booking-cancelled page.
    val done: suspend () -> Unit = { coordinator.goToBookingCancelled() }
    // A local generic helper that wraps a creating lambda in an InjectedProvider, so create runs
    // only when the fragment asks for its model.
    fun <T : ViewModel> factory(create: () -> T) = InjectedProvider<T>(object : DiModule<T> { override fun get() = create() })
    // There is no else branch, so other fragments get no factory. List sheets get a step to their
    // custom-reason sheet carrying bookingId; custom sheets get only the sender and done.
    when (fragment) {
        is AssigningDriverCancellationReasonListBottomSheetFragment -> fragment.viewModelFactory = factory {
            // bookingId was captured when the injector ran and is not read again when the step
            // runs.
            AssigningDriverCancellationReasonListViewModel(application, createAnalyticsUseCase(), sender,
                { coordinator.goToAssigningDriverCustomCancellationReason(bookingId) }, done)
        }
        is AssigningDriverCustomCancellationReasonBottomSheetFragment -> fragment.viewModelFactory = factory {
            // No bookingId is passed here: the model gets only done, the sender and analytics.
            AssigningDriverCustomCancellationReasonViewModel(application, done, sender, createAnalyticsUseCase())
        }
        is DriverDetailsCancellationReasonListBottomSheetFragment -> fragment.viewModelFactory = factory {
            // Same shape as the assigning-driver list sheet, with the driver-details custom-reason
            // sheet as its next step.
            DriverDetailsCancellationReasonListViewModel(application, createAnalyticsUseCase(), sender,
                { coordinator.goToDriverDetailsCustomCancellationReason(bookingId) }, done)
        }
        is DriverDetailsCustomCancellationReasonBottomSheetFragment -> fragment.viewModelFactory = factory {
            // Same shape as the assigning-driver custom sheet.
            DriverDetailsCustomCancellationReasonViewModel(application, done, sender, createAnalyticsUseCase())
        }
        is WaitingConfirmationCancellationReasonListBottomSheetFragment -> fragment.viewModelFactory = factory {
            // Same shape again, stepping to the waiting-confirmation custom-reason sheet with the
            // captured bookingId.
            WaitingConfirmationCancellationReasonListViewModel(application, createAnalyticsUseCase(), sender,
                { coordinator.goToWaitingConfirmationCustomCancellationReason(bookingId) }, done)
        }
        is WaitingConfirmationCustomCancellationReasonBottomSheetFragment -> fragment.viewModelFactory = factory {
            // Same shape as the other custom sheets: done, sender and analytics only.
            WaitingConfirmationCustomCancellationReasonViewModel(application, done, sender, createAnalyticsUseCase())
        }
    }
}

/** The ride's call sheet: the followed ride's driver and the support line, handed to the dialler by the coordinator. */
fun AppComponent.injectElnoViaCallSheet(fragment: ElnoViaCallBottomSheetFragment) {
    // The scoped coordinator, captured before the factory is set.
    val coordinator = elnoViaCoordinator
    fragment.viewModelFactory = InjectedProvider<ElnoViaCallBottomSheetViewModel>(object : DiModule<ElnoViaCallBottomSheetViewModel> {
        // The driver callback forwards its argument to callDriver; the support callback takes
        // none.
        override fun get() = ElnoViaCallBottomSheetViewModel(ApplicationModule.provideApplication(appContext), createRidesRepository(),
            { coordinator.callDriver(it) }, { coordinator.callSupport() })
    })
}
