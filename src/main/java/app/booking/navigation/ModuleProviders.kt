/*
 * Builds each screen's view model by passing its plain dependencies straight through and wrapping
 * coordinators, navigators or shared view models in small callback objects, so that a screen's
 * navigation actions reach the object that owns that flow. Each provider is a static companion
 * function that constructs and returns a new view model on every call. Several providers first
 * take the current activity from an ActivityProvider and read its ViewModelStore. They then pull a
 * shared view model through a lazy holder whose value is read at once, so one screen's result is
 * delivered to another screen's view model. Arguments are positional, so their order must track
 * each view model constructor.
 */
package app.booking.navigation

import provider.ActivityProvider
import address2.AddressSearchRepositoryImpl
import addresssearch.EditPrebookingPickupAddressViewModel
import app.addresssearch.SearchHistoryEditPrebookingDestinationAddressViewModel
import addresstracking.DestinationAddressTracker
import addresstracking.PrebookingDestinationTracker
import addresstracking.PrebookingPickupTracker
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.j2_2
import androidx.room.m_2
import animation.PositionInterpolator
import antifraud.AntiFraudProvider
import app.pairing.finalization.PairingFinalizationViewModel
import appinfo.AppInfoDataSource
import elnovia.AssigningDriverViewModel
import booking.AddressProvider
import booking.CreditCardInputProvider
import booking.PickupRepository
import booking.ProductLogoProvider
import app.booking.navigation2.ActivityViewModelProvider
import callbacks.AddPaymentMethodFunction
import callbacks.AssigningDriverCancelledFunction
import app.booking.navigation2.AssigningDriverFunction
import app.booking.navigation2.BackFromConfirmFavouriteFunction
import app.booking.navigation2.BookingCancelledFunction
import callbacks.BookingPaymentViewModelProvider
import app.booking.navigation2.CallDismissedReference
import app.booking.navigation2.CallDriverReference
import app.booking.navigation2.CallFunction
import app.booking.navigation2.CallSupportReference
import callbacks.CardSelectedFunction
import callbacks.CardSelectionDismissedFunction
import callbacks.CloseRideDetailsFunction
import app.booking.navigation2.CreateFavouriteBookingFunction
import app.booking.navigation2.CreateFavouriteRef
import app.booking.navigation2.DateDismissedRef
import app.booking.navigation2.DatePickerFunction
import app.booking.navigation2.DateSelectedFunction
import app.booking.navigation2.DestinationAddressDismissedFunction
import app.booking.navigation2.DestinationAddressSetFunction
import app.booking.navigation2.DismissConfirmFavouriteAltFunction
import app.booking.navigation2.DismissNotificationsPermissionPromptRef
import callbacks.DriverArrivedFunction
import app.booking.navigation2.EditCardDismissedFunction
import callbacks.EditPaymentMethodFunction
import app.booking.navigation2.EndBookingAltRef
import app.booking.navigation2.EndSuspendFunction
import callbacks.FavouriteActionsFunction
import app.booking.navigation2.GoBackFunction
import app.booking.navigation2.GoBackToUserProfileAltRef
import app.booking.navigation2.GoBackToUserProfileRef
import app.booking.navigation2.GoToCallRef
import app.booking.navigation2.GoToCreateFavouriteAltRef
import app.booking.navigation2.GoToDriverDetailsCancellationReasonsRef
import app.booking.navigation2.GoToFavouriteActionsAltRef
import app.booking.navigation2.GoToRideRatingReference
import callbacks.ManageFavouritesBackFunction
import callbacks.ManageFavouritesDismissFunction
import callbacks.ManagePaymentMethodsBackFunction
import app.booking.navigation2.NotificationSettingsRef
import app.booking.navigation2.NotificationsPermissionFunction
import app.booking.navigation2.NotificationsPermissionPromptFunction
import callbacks.NotificationsPermissionViewModelProvider
import app.booking.navigation2.OfferListDismissedFunction
import callbacks.OfferSelectedFunction
import app.booking.navigation2.OnDestinationDismissedRef
import app.booking.navigation2.OnDestinationSelectedRef
import app.booking.navigation2.OnStepCompletedAltRef
import callbacks.PairingFinalizationViewModelProvider
import app.booking.navigation2.PaymentAuthorizationRef
import callbacks.PaymentMethodSelectedFunction
import callbacks.PaymentMethodsViewModelProvider
import app.booking.navigation2.PickupAddressDismissedFunction
import app.booking.navigation2.PickupAddressSetFunction
import callbacks.PickupFavouriteActionsFunction
import app.booking.navigation2.RideEndCallbackFunction
import app.booking.navigation2.RideEndFunction
import callbacks.RideStartedFunction
import app.booking.navigation2.ElnoViaStepAltFunction
import app.booking.navigation2.ElnoViaStepFunction
import app.booking.navigation2.SetTipFunction
import app.booking.navigation2.ShareFunction
import app.booking.navigation2.TimePickerFunction
import callbacks.TipMenuClosedFunction
import callbacks.TipSavedFunction
import app.booking.navigation2.UpdateElnoViaStepFunction
import calloptions.CallOptionsViewModel
import cards.CardRepository
import cardselection.CardSelectionViewModel
import charts.AxisScaleProvider
import configuration.ConfigurationRepository
import io.AccountNavigatorImpl
import io.BookingFlowCoordinator
import io.PlaceBookingCoordinatorImpl
import io.ElnoViaCoordinatorImpl
import core.AppNavigationProvider
import tracking.DispatcherProvider
import core.TextFormatter
import datetime.DateTimeProvider
import destination.DestinationAddressViewModel
import di.BookingModule
import driverarriving.DriverArrivingViewModel
import app.renvonix.RenvoNixViewModel
import errors.ErrorReporterProvider
import events.EventHandler
import favouritelocations.FavouriteLocationsRepository
import favourites.AddFavouriteViewModel
import favourites.ManageFavouritesViewModel
import favouritesdata.FavouritesRepository
import favouritesnavigation.AddFavouriteNavigator
import favouritesnavigation.ManageFavouritesNavigator
import app.history.navigation.HistoryCoordinatorImpl
import injection.DiModule
import input.DebounceIntervalProvider
import language.LanguagePreferences
import listeners.BookingListener
import location.LocationEngine
import locationdata.LocationProvider
import logging.LoggerManager
import map.ZoomLevelProvider
import offerlist.OfferListViewModel
import offers.OfferRepository
import app.onboarding.names.OnboardingNameViewModel
import onboardingflow.OnboardingFlowHost
import paymentdata.PaymentRepository
import paymentmethodsconfig.PaymentMethodsConfigRepository
import paymentmethodsconfig.PaymentMethodsProvider
import payment.ManagePaymentMethodsNavigatorImpl
import payments.PaymentClient
import paymentselection.PaymentMethodSelectionViewModel
import permissions.PermissionManager
import app.history2.PreBookDateTimePickerViewModel
import app.history2.PrebookingListViewModel
import prebooking.PrebookingViewModelImpl
import preferences.SharedPreferencesStore
import processing.PaymentProcessor
import processing.RideErrorLimitProvider
import app.profile.screen.ProfileScreenNavigatorImpl
import rating.RideRatingViewModel
import ratingrules.ShouldShowRatingUseCase
import ratingsettings.RatingSettingsProvider
import refresh.RefreshDispatcher
import regionname.RegionProvider
import regions.RegionRequestManagerFactory
import resources.ResourceProvider
import ride.CurrentRideRepository
import ridecompletion.RideCompletionHandler
import rideprogress.RideProgressViewModel
import rides.RideRepository
import ridestatus.RideStatusViewModel
import elnovia.ElnoViaViewModel
import roundup.RoundUpHeaderTextUseCase
import scheduling.TaxiScheduler
import session.SessionProvider
import session.SessionStore
import settings.SettingsStore
import tax.TaxProvider
import time.ServerTimeProvider
import tipdata.TipRepository
import tipformat.TipAmountFormatter
import tipformat.TipPercentageFormatter
import tipnavigation.TipNavigatorImpl
import app.tips.settip.SetDefaultTipMenuViewModel
import tipsettings.TipSettingsRepository
import name.validation.NameValidatorImpl
import viewmodel.ViewModelFactory
import app.paymentmethods.WalletPaymentMethodListViewModel
import walletdata.WalletRepository

/**
 * Factory methods that build the screen view models and bind their
 * navigation callbacks to the matching coordinators.
 */
class ModuleProviders : DiModule {
    /**
     * The providers sit in the companion so they can be called on the class itself without an
     * instance. ModuleProviders declares no instance members of its own.
     */
    companion object {
        @JvmStatic
        fun provideAddFavouriteViewModel(
            module: m_2,
            appContext: Application,
            favouritesRepository: FavouritesRepository,
            compositeComponent: AddFavouriteNavigator,
            dispatcherProvider: DispatcherProvider,
            loggerManager: LoggerManager
        ): AddFavouriteViewModel {
            // The back and dismiss callbacks share one navigator, so whichever one the view model
            // fires, the navigation change lands on the same object. The repository, dispatcher
            // provider and logger are passed through untouched, in the order the constructor
            // declares.
            return AddFavouriteViewModel(
                appContext,
                favouritesRepository,
                BackFromConfirmFavouriteFunction(compositeComponent),
                DismissConfirmFavouriteAltFunction(compositeComponent),
                dispatcherProvider,
                loggerManager
            )
        }

        /**
         * Builds the ride-status view model with a single callback bound to the ElnoVia
         * coordinator. Its other inputs are passed straight from the caller.
         */
        @JvmStatic
        fun provideRideStatusViewModel(
            module: j2_2,
            appContext: Application,
            elnoViaCoordinator: ElnoViaCoordinatorImpl,
            appDatabase: m_2,
            dispatcherProvider: DispatcherProvider,
            dateTimeProvider: DateTimeProvider
        ): RideStatusViewModel {
            // EndSuspendFunction wraps elnoViaCoordinator and goes in second position, between
            // appContext and appDatabase. The appDatabase value, typed m_2, is passed through
            // unchanged.
            return RideStatusViewModel(
                appContext,
                EndSuspendFunction(elnoViaCoordinator),
                appDatabase,
                dispatcherProvider,
                dateTimeProvider
            )
        }

        /**
         * Builds the driver-assignment view model. All five of its callbacks wrap the same
         * ElnoViaCoordinatorImpl, which this signature names scope.
         */
        @JvmStatic
        fun provideAssigningDriverViewModel(
            module: BookingModule,
            appContext: Application,
            sessionStore: SessionStore,
            sessionProvider: SessionProvider,
            resourceProvider: ResourceProvider,
            scope: ElnoViaCoordinatorImpl,
            serviceNavigator: AppNavigationProvider,
            addressProvider: AddressProvider,
            parser: PickupRepository,
            cardSelectionProvider: PaymentClient,
            childView: j2_2,
            permissionManager: PermissionManager,
            preDepartureActionStore: PaymentProcessor,
            configurationRepository: ConfigurationRepository,
            refreshDispatcher: RefreshDispatcher,
            locationEngine: LocationEngine
        ): AssigningDriverViewModel {
            // Arguments are reordered relative to the parameter list: parser, a PickupRepository,
            // and childView come before addressProvider, and the cancelled callback sits near the
            // end just ahead of locationEngine. Since the call is positional, any constructor
            // change needs this list updated to match.
            return AssigningDriverViewModel(
                appContext,
                sessionStore,
                sessionProvider,
                resourceProvider,
                parser,
                childView,
                addressProvider,
                cardSelectionProvider,
                ElnoViaStepFunction(scope),
                RideEndFunction(scope),
                CallFunction(scope),
                NotificationsPermissionFunction(scope),
                permissionManager,
                preDepartureActionStore,
                serviceNavigator,
                refreshDispatcher,
                configurationRepository,
                AssigningDriverCancelledFunction(scope),
                locationEngine
            )
        }

        /**
         * Builds the ride-rating view model. The two notification-related callbacks both wrap the
         * ElnoVia coordinator, while the AppNavigationProvider is passed separately as
         * serviceNavigator.
         */
        @JvmStatic
        fun provideRideRatingViewModel(
            module: PositionInterpolator,
            appContext: Application,
            currentRide: CurrentRideRepository,
            serviceNavigator: AppNavigationProvider,
            elnoViaCoordinator: ElnoViaCoordinatorImpl,
            shouldShowRatingUseCase: ShouldShowRatingUseCase
        ): RideRatingViewModel {
            // shouldShowRatingUseCase moves ahead of serviceNavigator here, unlike in the
            // parameter list. The dismiss-prompt reference precedes the settings reference. If
            // both share a function type, a swap would still compile, so keep them in this order.
            return RideRatingViewModel(
                appContext,
                currentRide,
                shouldShowRatingUseCase,
                serviceNavigator,
                DismissNotificationsPermissionPromptRef(elnoViaCoordinator),
                NotificationSettingsRef(elnoViaCoordinator)
            )
        }

        /**
         * Builds the payment-method selection view model. Its selection callback goes to a shared
         * view model taken from the activity's store, while its dismissal callback goes to the
         * account navigator.
         */
        @JvmStatic
        fun providePaymentMethodSelectionViewModel(
            module: PositionInterpolator,
            appContext: Application,
            regionRequestManagerFactory: RegionRequestManagerFactory,
            locationProvider: LocationProvider,
            prefLanguage: LanguagePreferences,
            regionProvider: RegionProvider,
            taxiScheduler: TaxiScheduler,
            dispatcherProvider: DispatcherProvider,
            anti: AntiFraudProvider,
            viewModelFactory: ViewModelFactory,
            contextProvider: ActivityProvider,
            accountNavigator: AccountNavigatorImpl
        ): PaymentMethodSelectionViewModel {
            // The shared view model is resolved lazily from the current activity's store.
            val activity: ComponentActivity? = contextProvider.getActivity()
            // viewModelStore is null whenever getActivity returns null. That null is handed to the
            // provider below as is, and the outcome then rests with that provider.
            val viewModelStore = activity?.viewModelStore
            // lazy takes the provider as its initializer, and nothing is fetched until value is
            // read. That read happens a few lines down while the arguments are built, so the
            // lookup runs during this call rather than later.
            val paymentMethodsViewModel = lazy(PaymentMethodsViewModelProvider(viewModelStore, viewModelFactory))
            // PaymentMethodSelectedFunction is bound to the instance the provider returned when
            // value was read. EditCardDismissedFunction instead wraps accountNavigator. The eight
            // service arguments come first, in an order that differs from this provider's
            // parameter list.
            return PaymentMethodSelectionViewModel(
                appContext,
                dispatcherProvider,
                anti,
                prefLanguage,
                locationProvider,
                taxiScheduler,
                regionRequestManagerFactory,
                regionProvider,
                PaymentMethodSelectedFunction(paymentMethodsViewModel.value),
                EditCardDismissedFunction(accountNavigator)
            )
        }

        /**
         * Builds the ride-progress view model. Its one callback, CloseRideDetailsFunction, wraps
         * the ElnoVia coordinator.
         */
        @JvmStatic
        fun provideRideProgressViewModel(
            module: j2_2,
            appContext: Application,
            elnoViaCoordinator: ElnoViaCoordinatorImpl,
            tripContext: SettingsStore,
            appDatabase: m_2,
            dispatcherProvider: DispatcherProvider,
            dateTimeProvider: DateTimeProvider
        ): RideProgressViewModel {
            // The SettingsStore arrives as tripContext and is passed after appDatabase, so it
            // takes a different position than it has in the parameter list.
            return RideProgressViewModel(
                appContext,
                CloseRideDetailsFunction(elnoViaCoordinator),
                appDatabase,
                tripContext,
                dispatcherProvider,
                dateTimeProvider
            )
        }

        /**
         * Builds the main ElnoVia view model. All eight of its callbacks wrap the one coordinator
         * passed as scope, so every action this screen routes through a callback lands on that
         * single coordinator instance.
         */
        @JvmStatic
        fun provideElnoViaViewModel(
            module: BookingModule,
            appContext: Application,
            sessionStore: SessionStore,
            sessionProvider: SessionProvider,
            resourceProvider: ResourceProvider,
            scope: ElnoViaCoordinatorImpl,
            serviceNavigator: AppNavigationProvider,
            roundUpHeaderTextUseCase: RoundUpHeaderTextUseCase,
            addressProvider: AddressProvider,
            permissionManager: PermissionManager,
            ratingSettingsProvider: RatingSettingsProvider,
            configurationRepository: ConfigurationRepository,
            locationEngine: LocationEngine
        ): ElnoViaViewModel {
            // Callbacks and plain services are interleaved. For example, permissionManager and
            // addressProvider sit between ShareFunction and NotificationsPermissionPromptFunction,
            // and serviceNavigator sits between SetTipFunction and EndBookingAltRef.
            // configurationRepository comes last, although it is declared before locationEngine.
            return ElnoViaViewModel(
                appContext,
                sessionStore,
                sessionProvider,
                resourceProvider,
                ratingSettingsProvider,
                roundUpHeaderTextUseCase,
                ShareFunction(scope),
                permissionManager,
                addressProvider,
                NotificationsPermissionPromptFunction(scope),
                GoToDriverDetailsCancellationReasonsRef(scope),
                SetTipFunction(scope),
                serviceNavigator,
                EndBookingAltRef(scope),
                UpdateElnoViaStepFunction(scope),
                GoToCallRef(scope),
                PaymentAuthorizationRef(scope),
                locationEngine,
                configurationRepository
            )
        }

        /**
         * Builds the RenvoNix view model. Both of its callbacks wrap the same
         * ProfileScreenNavigatorImpl.
         */
        @JvmStatic
        fun provideRenvoNixViewModel(
            module: m_2,
            appContext: Application,
            nameValidator: NameValidatorImpl,
            eventHandler: EventHandler,
            appInfoDataSource: AppInfoDataSource,
            dispatcherProvider: DispatcherProvider,
            profileScreenNavigator: ProfileScreenNavigatorImpl
        ): RenvoNixViewModel {
            // GoBackToUserProfileRef and GoBackToUserProfileAltRef both wrap
            // profileScreenNavigator. Keep them in this order, since the constructor tells them
            // apart only by position.
            return RenvoNixViewModel(
                appContext,
                nameValidator,
                eventHandler,
                appInfoDataSource,
                dispatcherProvider,
                GoBackToUserProfileRef(profileScreenNavigator),
                GoBackToUserProfileAltRef(profileScreenNavigator)
            )
        }

        /**
         * Builds the prebooking date-and-time picker view model. Three callbacks wrap the history
         * coordinator, and the date-selected callback goes to a shared view model taken from the
         * activity's store.
         */
        @JvmStatic
        fun providePreBookDateTimePickerViewModel(
            module: m_2,
            appContext: Application,
            pickupRepository: PickupRepository,
            appRoot: j2_2,
            historyCoordinator: HistoryCoordinatorImpl,
            offerRepository: OfferRepository,
            cardRepository: CardRepository,
            favouriteLocationsRepository: FavouriteLocationsRepository,
            dispatcherProvider: DispatcherProvider,
            viewModelFactory: ViewModelFactory,
            contextProvider: ActivityProvider
        ): PreBookDateTimePickerViewModel {
            // The shared view model is resolved lazily from the current activity's store.
            val activity: ComponentActivity? = contextProvider.getActivity()
            // This is null when no activity is available, and it is passed on unchanged to
            // ActivityViewModelProvider.
            val viewModelStore = activity?.viewModelStore
            // The lazy value is read in the argument list below, so the shared view model is
            // fetched while this provider runs, before the picker view model exists.
            val editPrebookingViewModel = lazy(ActivityViewModelProvider(viewModelStore, viewModelFactory))
            // appRoot, typed j2_2, is passed through as is. DateSelectedFunction wraps the shared
            // view model, while DatePickerFunction, TimePickerFunction and DateDismissedRef all
            // wrap historyCoordinator.
            return PreBookDateTimePickerViewModel(
                appContext,
                pickupRepository,
                appRoot,
                DatePickerFunction(historyCoordinator),
                TimePickerFunction(historyCoordinator),
                offerRepository,
                cardRepository,
                favouriteLocationsRepository,
                dispatcherProvider,
                DateSelectedFunction(editPrebookingViewModel.value),
                DateDismissedRef(historyCoordinator)
            )
        }

        /**
         * Builds the destination-search view model for editing a prebooking. Three callbacks wrap
         * the history coordinator, and the address-set callback goes to the
         * PrebookingListViewModel passed in, not to one looked up from an activity store.
         */
        @JvmStatic
        fun provideSearchHistoryEditPrebookingDestinationAddressViewModel(
            module: m_2,
            appContext: Application,
            paymentRepository: PaymentRepository,
            addressSearchRepository: AddressSearchRepositoryImpl,
            destinationTracker: PrebookingDestinationTracker,
            dispatcherProvider: DispatcherProvider,
            editPrebookingViewModel: PrebookingListViewModel,
            historyCoordinator: HistoryCoordinatorImpl
        ): SearchHistoryEditPrebookingDestinationAddressViewModel {
            // DestinationAddressSetFunction comes last, after destinationTracker, while the other
            // three callbacks follow addressSearchRepository directly. The tracker is passed after
            // dispatcherProvider, though it is declared before it.
            return SearchHistoryEditPrebookingDestinationAddressViewModel(
                appContext,
                paymentRepository,
                addressSearchRepository,
                DestinationAddressDismissedFunction(historyCoordinator),
                CreateFavouriteRef(historyCoordinator),
                FavouriteActionsFunction(historyCoordinator),
                dispatcherProvider,
                destinationTracker,
                DestinationAddressSetFunction(editPrebookingViewModel)
            )
        }

        /**
         * Builds the manage-favourites view model with the same shape as the add-favourite
         * provider: two callbacks around one ManageFavouritesNavigator, plus pass-through
         * services.
         */
        @JvmStatic
        fun provideManageFavouritesViewModel(
            module: m_2,
            appContext: Application,
            favouritesRepository: FavouritesRepository,
            compositeComponent: ManageFavouritesNavigator,
            dispatcherProvider: DispatcherProvider,
            loggerManager: LoggerManager
        ): ManageFavouritesViewModel {
            // Back comes before dismiss, and both wrap compositeComponent. Swapping them would
            // change which wrapper the screen receives in each slot.
            return ManageFavouritesViewModel(
                appContext,
                favouritesRepository,
                ManageFavouritesBackFunction(compositeComponent),
                ManageFavouritesDismissFunction(compositeComponent),
                dispatcherProvider,
                loggerManager
            )
        }

        /**
         * Builds the offer-list view model. The offer-selected callback goes to a shared view
         * model taken from the activity's store, and the dismissal callback goes to the
         * place-booking coordinator.
         */
        @JvmStatic
        fun provideOfferListViewModel(
            module: j2_2,
            appContext: Application,
            textFormatter: TextFormatter,
            yAxisScale: AxisScaleProvider,
            zoomLevelProvider: ZoomLevelProvider,
            concurrentRideErrorLimit: RideErrorLimitProvider,
            listener: BookingListener,
            offerRepository: OfferRepository,
            textChangeDebounceInterval: DebounceIntervalProvider,
            paymentClient: PaymentClient,
            creditCardInput: CreditCardInputProvider,
            productLogoProvider: ProductLogoProvider,
            placeBookingCoordinator: PlaceBookingCoordinatorImpl,
            viewModelFactory: ViewModelFactory,
            contextProvider: ActivityProvider,
            configurationRepository: ConfigurationRepository
        ): OfferListViewModel {
            // The shared view model is resolved lazily from the current activity's store.
            val activity: ComponentActivity? = contextProvider.getActivity()
            // viewModelStore is null when there is no current activity, and it is passed on as
            // null.
            val viewModelStore = activity?.viewModelStore
            // Reading value below runs BookingPaymentViewModelProvider at once, inside this call,
            // not when the offer list first needs it.
            val bookingPaymentViewModel = lazy(BookingPaymentViewModelProvider(viewModelStore, viewModelFactory))
            // configurationRepository is moved ahead of the two callbacks, although it is the last
            // parameter of this provider. The callbacks close the argument list.
            return OfferListViewModel(
                appContext,
                textFormatter,
                yAxisScale,
                zoomLevelProvider,
                concurrentRideErrorLimit,
                listener,
                offerRepository,
                textChangeDebounceInterval,
                paymentClient,
                creditCardInput,
                productLogoProvider,
                configurationRepository,
                OfferSelectedFunction(bookingPaymentViewModel.value),
                OfferListDismissedFunction(placeBookingCoordinator)
            )
        }

        /**
         * Builds the onboarding name view model. Both step callbacks wrap the OnboardingFlowHost,
         * so both are delivered to that host.
         */
        @JvmStatic
        fun provideOnboardingNameViewModel(
            module: m_2,
            appContext: Application,
            nameValidator: NameValidatorImpl,
            appInfoDataSource: AppInfoDataSource,
            dispatcherProvider: DispatcherProvider,
            onboardingFlowHost: OnboardingFlowHost
        ): OnboardingNameViewModel {
            // OnStepCompletedAltRef goes before GoBackFunction. nameValidator and
            // appInfoDataSource are passed through in the order the constructor expects.
            return OnboardingNameViewModel(
                appContext,
                nameValidator,
                appInfoDataSource,
                dispatcherProvider,
                OnStepCompletedAltRef(onboardingFlowHost),
                GoBackFunction(onboardingFlowHost)
            )
        }

        /**
         * Builds the destination-address view model for the booking flow. The dismissal callback
         * and the two favourite callbacks go to the booking-flow coordinator, and the
         * destination-selected callback goes to a shared view model taken from the activity's
         * store.
         */
        @JvmStatic
        fun provideDestinationAddressViewModel(
            module: BookingModule,
            appContext: Application,
            paymentRepository: PaymentRepository,
            addressSearchRepository: AddressSearchRepositoryImpl,
            destinationTracker: DestinationAddressTracker,
            dispatcherProvider: DispatcherProvider,
            viewModelFactory: ViewModelFactory,
            contextProvider: ActivityProvider,
            bookingFlowCoordinator: BookingFlowCoordinator
        ): DestinationAddressViewModel {
            // The shared view model is resolved lazily from the current activity's store.
            val activity: ComponentActivity? = contextProvider.getActivity()
            // This is null when getActivity returns null, and it is passed on as is.
            val viewModelStore = activity?.viewModelStore
            // The holder's value is read three lines down, so the shared view model is fetched
            // during this call.
            val pairingFinalizationViewModel =
                lazy(PairingFinalizationViewModelProvider(viewModelStore, viewModelFactory))
            // The four callbacks are built first as locals and then passed positionally. The
            // selected-destination callback is built second here but goes last in the constructor
            // call.
            val onDestinationDismissed = OnDestinationDismissedRef(bookingFlowCoordinator)
            // This callback is bound to the instance the provider returned, so a selected
            // destination goes to that shared view model rather than to the coordinator.
            val onDestinationSelected = OnDestinationSelectedRef(pairingFinalizationViewModel.value)
            // Both favourite callbacks use the Alt variants and wrap the same
            // bookingFlowCoordinator as the dismissal callback.
            val goToCreateFavourite = GoToCreateFavouriteAltRef(bookingFlowCoordinator)
            val goToFavouriteActions = GoToFavouriteActionsAltRef(bookingFlowCoordinator)
            // The order is dismissed, create favourite, favourite actions, then dispatcher and
            // tracker, with onDestinationSelected last. It must match the constructor's
            // parameters.
            return DestinationAddressViewModel(
                appContext,
                paymentRepository,
                addressSearchRepository,
                onDestinationDismissed,
                goToCreateFavourite,
                goToFavouriteActions,
                dispatcherProvider,
                destinationTracker,
                onDestinationSelected
            )
        }

        /**
         * Builds the card-selection view model. The card-selected callback goes to a shared view
         * model taken from the activity's store, and the dismissal callback goes to the
         * booking-flow coordinator.
         */
        @JvmStatic
        fun provideCardSelectionViewModel(
            module: PositionInterpolator,
            appContext: Application,
            regionRequestManagerFactory: RegionRequestManagerFactory,
            locationProvider: LocationProvider,
            prefLanguage: LanguagePreferences,
            regionProvider: RegionProvider,
            taxiScheduler: TaxiScheduler,
            dispatcherProvider: DispatcherProvider,
            anti: AntiFraudProvider,
            viewModelFactory: ViewModelFactory,
            contextProvider: ActivityProvider,
            bookingFlowCoordinator: BookingFlowCoordinator
        ): CardSelectionViewModel {
            // The shared view model is resolved lazily from the current activity's store.
            val activity: ComponentActivity? = contextProvider.getActivity()
            // This is null without a current activity, and it is passed to the provider unchanged.
            val viewModelStore = activity?.viewModelStore
            // value is read while the arguments are built, so this lookup runs now, not on first
            // use by the card-selection view model.
            val notificationsPermissionViewModel =
                lazy(NotificationsPermissionViewModelProvider(viewModelStore, viewModelFactory))
            // The first eight arguments follow the same order as in the payment-method selection
            // provider's call. Only the two callbacks differ.
            return CardSelectionViewModel(
                appContext,
                dispatcherProvider,
                anti,
                prefLanguage,
                locationProvider,
                taxiScheduler,
                regionRequestManagerFactory,
                regionProvider,
                CardSelectedFunction(notificationsPermissionViewModel.value),
                CardSelectionDismissedFunction(bookingFlowCoordinator)
            )
        }

        /**
         * Builds the pairing-finalization view model. All seven of its callbacks wrap the one
         * BookingFlowCoordinator.
         */
        @JvmStatic
        fun providePairingFinalizationViewModel(
            module: ModuleMarker,
            appContext: Application,
            settingsStore: SettingsStore,
            rideRepository: RideRepository,
            dispatcherProvider: DispatcherProvider,
            errorReporterProvider: ErrorReporterProvider,
            paymentProcessor: PaymentProcessor,
            paymentMethodsProvider: PaymentMethodsProvider,
            serverTimeProvider: ServerTimeProvider,
            sharedPreferencesStore: SharedPreferencesStore,
            paymentClient: PaymentClient,
            bookingFlowCoordinator: BookingFlowCoordinator,
            configurationRepository: ConfigurationRepository
        ): PairingFinalizationViewModel {
            // Callbacks are spread through the list: the back callback follows paymentClient, the
            // retry callback follows paymentMethodsProvider, and the last five come at the end.
            // errorReporterProvider comes after the back callback, though it is declared earlier.
            return PairingFinalizationViewModel(
                appContext,
                settingsStore,
                rideRepository,
                dispatcherProvider,
                paymentProcessor,
                paymentClient,
                PairingBackFunction(bookingFlowCoordinator),
                errorReporterProvider,
                paymentMethodsProvider,
                PairingRetryFunction(bookingFlowCoordinator),
                serverTimeProvider,
                sharedPreferencesStore,
                configurationRepository,
                PairingPaymentFunction(bookingFlowCoordinator),
                PairingTipFunction(bookingFlowCoordinator),
                PairingShareFunction(bookingFlowCoordinator),
                PairingDoneFunction(bookingFlowCoordinator),
                PairingCloseFunction(bookingFlowCoordinator)
            )
        }

        /**
         * Builds the driver-arriving view model. Its seven callbacks all wrap the ElnoVia
         * coordinator, and the RideCompletionHandler is passed in as completer.
         */
        @JvmStatic
        fun provideDriverArrivingViewModel(
            module: BookingModule,
            appContext: Application,
            sessionStore: SessionStore,
            sessionProvider: SessionProvider,
            resourceProvider: ResourceProvider,
            serviceNavigator: AppNavigationProvider,
            elnoViaCoordinator: ElnoViaCoordinatorImpl,
            completer: RideCompletionHandler,
            addressProvider: AddressProvider,
            permissionManager: PermissionManager,
            configurationRepository: ConfigurationRepository
        ): DriverArrivingViewModel {
            // Four callbacks sit together after addressProvider and three more come last, with
            // permissionManager, completer and configurationRepository between the two groups.
            return DriverArrivingViewModel(
                appContext,
                sessionStore,
                sessionProvider,
                resourceProvider,
                serviceNavigator,
                addressProvider,
                BookingCancelledFunction(elnoViaCoordinator),
                RideEndCallbackFunction(elnoViaCoordinator),
                AssigningDriverFunction(elnoViaCoordinator),
                RideStartedFunction(elnoViaCoordinator),
                permissionManager,
                completer,
                configurationRepository,
                ElnoViaStepAltFunction(elnoViaCoordinator),
                DriverArrivedFunction(elnoViaCoordinator),
                GoToRideRatingReference(elnoViaCoordinator)
            )
        }

        /**
         * Builds the call-options view model. Its support, driver and dismissed callbacks all wrap
         * the ElnoVia coordinator.
         */
        @JvmStatic
        fun provideCallOptionsViewModel(
            module: j2_2,
            appContext: Application,
            settingsStore: SettingsStore,
            serviceNavigator: AppNavigationProvider,
            elnoViaCoordinator: ElnoViaCoordinatorImpl
        ): CallOptionsViewModel {
            // The three references are placed after serviceNavigator in support, driver, dismissed
            // order. The constructor separates them by position only.
            return CallOptionsViewModel(
                appContext,
                settingsStore,
                serviceNavigator,
                CallSupportReference(elnoViaCoordinator),
                CallDriverReference(elnoViaCoordinator),
                CallDismissedReference(elnoViaCoordinator)
            )
        }

        /**
         * Builds the pickup-search view model for editing a prebooking. Its three navigation
         * callbacks wrap the place-booking coordinator, and the address-set callback goes to the
         * PrebookingViewModelImpl passed in.
         */
        @JvmStatic
        fun provideEditPrebookingPickupAddressViewModel(
            module: BookingModule,
            appContext: Application,
            paymentRepository: PaymentRepository,
            addressSearchRepository: AddressSearchRepositoryImpl,
            pickupTracker: PrebookingPickupTracker,
            dispatcherProvider: DispatcherProvider,
            editPrebookingConfirmationViewModel: PrebookingViewModelImpl,
            placeBookingCoordinator: PlaceBookingCoordinatorImpl
        ): EditPrebookingPickupAddressViewModel {
            // This has the same layout as the prebooking destination-search provider: three
            // coordinator callbacks after addressSearchRepository, then dispatcher and tracker,
            // with the address-set callback last.
            return EditPrebookingPickupAddressViewModel(
                appContext,
                paymentRepository,
                addressSearchRepository,
                PickupAddressDismissedFunction(placeBookingCoordinator),
                CreateFavouriteBookingFunction(placeBookingCoordinator),
                PickupFavouriteActionsFunction(placeBookingCoordinator),
                dispatcherProvider,
                pickupTracker,
                PickupAddressSetFunction(editPrebookingConfirmationViewModel)
            )
        }

        /**
         * Builds the default-tip menu view model. TipSavedFunction and TipMenuClosedFunction both
         * wrap the one TipNavigatorImpl.
         */
        @JvmStatic
        fun provideSetDefaultTipMenuViewModel(
            module: m_2,
            appContext: Application,
            tipRepository: TipRepository,
            tipSettingsRepository: TipSettingsRepository,
            tipAmountFormatter: TipAmountFormatter,
            tipPercentageFormatter: TipPercentageFormatter,
            productLogoProvider: ProductLogoProvider,
            creditCardInput: CreditCardInputProvider,
            dispatcherProvider: DispatcherProvider,
            tipNavigator: TipNavigatorImpl,
            configurationRepository: ConfigurationRepository
        ): SetDefaultTipMenuViewModel {
            // Compared with the parameter list, productLogoProvider and creditCardInput move ahead
            // of the two formatters, and configurationRepository moves ahead of
            // dispatcherProvider. The two tip callbacks close the list.
            return SetDefaultTipMenuViewModel(
                appContext,
                tipRepository,
                tipSettingsRepository,
                productLogoProvider,
                creditCardInput,
                tipAmountFormatter,
                tipPercentageFormatter,
                configurationRepository,
                dispatcherProvider,
                TipSavedFunction(tipNavigator),
                TipMenuClosedFunction(tipNavigator)
            )
        }

        /**
         * Builds the wallet payment-method list view model. Its add, edit and back callbacks all
         * wrap the one ManagePaymentMethodsNavigatorImpl.
         */
        @JvmStatic
        fun provideWalletPaymentMethodListViewModel(
            module: m_2,
            appContext: Application,
            navigator: ManagePaymentMethodsNavigatorImpl,
            walletRepository: WalletRepository,
            paymentMethodsConfigRepository: PaymentMethodsConfigRepository,
            taxProvider: TaxProvider,
            dispatcherProvider: DispatcherProvider,
            configurationRepository: ConfigurationRepository
        ): WalletPaymentMethodListViewModel {
            // dispatcherProvider moves up to second place, and configurationRepository comes after
            // the three callbacks, unlike in the parameter order.
            return WalletPaymentMethodListViewModel(
                appContext,
                dispatcherProvider,
                walletRepository,
                paymentMethodsConfigRepository,
                taxProvider,
                AddPaymentMethodFunction(navigator),
                EditPaymentMethodFunction(navigator),
                ManagePaymentMethodsBackFunction(navigator),
                configurationRepository
            )
        }
    }
}
