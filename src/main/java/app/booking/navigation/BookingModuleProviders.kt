/*
 * Builds the view models and services of the booking flow and wires each one to navigation
 * callbacks. Every provider is a static function on the companion object. It wraps a navigator, a
 * coordinator or an already resolved view model in a small callback object. It then passes those
 * callbacks, together with the injected repositories and dispatchers, straight to the target
 * constructor. Several providers first look up the current activity's view model store and resolve
 * a companion view model through AppExtensions.lazyViewModel before building their callbacks. The
 * class holds no fields, so each call builds new objects and nothing is shared between calls.
 */
package app.booking.navigation

import android.app.Application
import androidx.activity.q_2
import androidx.compose.ui.platform.j2_2
import androidx.room.m_2
import app.account.UserAccountRepository
import app.address.AddressRepository
import app.addresslookup.AddressLookup
import app.addresssearch.EditPrebookingPresenter
import app.addresssearch.service.AddressSearchService
import app.booking.mapping.BookingDataMapper
import app.booking.navigation2.AddCreditCardFunction2
import app.booking.navigation2.CouponOfferViewModelProvider
import app.booking.navigation2.CouponSelectedReference
import app.booking.navigation2.CreateFavouriteNavFunction
import app.booking.navigation2.DatePickerAltFunction
import app.booking.navigation2.DateSelectedAltFunction
import app.booking.navigation2.DeliveryOrderViewModelProvider
import app.booking.navigation2.DismissCustomTipReference
import app.booking.navigation2.DismissProfileRef
import app.booking.navigation2.EditCardDismissCardsReference
import app.booking.navigation2.EditCardDismissReference
import app.booking.navigation2.EditCreditCardFunction
import app.booking.navigation2.FavouriteDateDismissedRef
import app.booking.navigation2.FavouriteShowRef
import app.booking.navigation2.GoBackAltFunction
import app.booking.navigation2.GoBackToUserProfileRef2
import app.booking.navigation2.GoBackToUserProfileSecondRef
import app.booking.navigation2.GoToStoreRef
import app.booking.navigation2.GoToUserJallaLinRef
import app.booking.navigation2.HistoryBackRef
import app.booking.navigation2.HistoryCoordinatorRef
import app.booking.navigation2.ManagePaymentSelectedRef
import app.booking.navigation2.NotesDismissedFunction
import app.booking.navigation2.NotesSubmittedFunction
import app.booking.navigation2.NotesViewModelProvider
import app.booking.navigation2.OfferViewModelProvider
import app.booking.navigation2.OnAddCardDismissRef
import app.booking.navigation2.OnPaymentCancelledRef
import app.booking.navigation2.OnPaymentFailedRef
import app.booking.navigation2.OnPaymentSucceededRef
import app.booking.navigation2.PaymentSelectedRef
import app.booking.navigation2.PlaceBookingRef
import app.booking.navigation2.PrebookingListNavRef
import app.booking.navigation2.PrebookingListRef
import app.booking.navigation2.ProfileEditRef
import app.booking.navigation2.ProfileEmailRef
import app.booking.navigation2.ElnoViaStartRef
import app.booking.navigation2.ElnoViaStopRef
import app.booking.navigation2.SavedFavouriteActionsFunction
import app.booking.navigation2.StepCompletedRef
import app.booking.navigation2.TimePickerAltFunction
import app.booking.navigation2.TipViewModelProvider
import app.booking.state.BookingStateHolder
import app.card.CardRepository
import app.configuration.ConfigurationRepository
import provider.ActivityProvider
import app.core.AppNavigationProvider
import app.core.CoroutineDispatchers
import tracking.DispatcherProvider
import app.coupon.CouponUseCaseImpl
import app.coupon.analytics.CouponAnalytics
import app.coupon.data.CouponRepository
import app.coupon.selection.CouponSelector
import app.coupon.ui.NorvaTixViewModel
import app.date.DateFormatter
import app.dateformat.DateFormatUseCase
import app.delivery.DeliveryOrderViewModelImpl
import app.delivery.ScheduleBookingViewModel
import app.di.DiModule
import app.driver.DriverRepository
import app.driver.HistoryMapper
import app.driver.location.DriverLocationRepository
import app.driver.mapping.DriverLocationMapper
import app.driver.service.DriverLocationService
import app.driver.session.DriverSessionRepository
import app.driver.status.DriverStatusRepository
import app.driversearch.DriverSearchViewModel
import app.driversearch.events.DriverSearchEvents
import app.email.EmailVerificationUseCase
import app.extensions.AppExtensions
import app.formatting.AmountFormatter
import app.formatting.LocaleFormatter
import app.formatting.PickupRepository
import app.history.HistoryRepository
import app.history.navigation.HistoryCoordinatorImpl
import app.history.remote.HistoryRemote
import app.history.source.HistorySource
import app.injection.InjectedProvider
import app.language.CommunicationLanguagesRepository
import app.location.PositionInterpolator
import app.location.source.LocationSource
import app.logging.Logger
import app.module.ModuleContext
import app.offer.OfferRepository
import app.offerscreen.OfferViewModelImpl
import app.onboarding.OnboardingRepository
import app.onboarding.flow.OnboardingFlowHost
import app.onboarding.loader.OnboardingLoader
import app.onboarding.payment.OnboardingPaymentMethodViewModel
import app.pairing.finalization.PairingFinalizationViewModel
import app.payment.PaymentRepository
import payment.EditCardNavigatorImpl
import payment.ManagePaymentMethodsNavigatorImpl
import app.paymentmethods.BookingPaymentMethodListViewModel
import app.prebooking.EditPrebookingViewModel
import app.history2.HistoryPrebookingViewModel
import app.profile.UserProfileRepository
import app.profile.screen.ProfileScreenNavigatorImpl
import ss.UserProfileViewModel
import app.push.PushNotificationManager
import app.rating.RatingSessionService
import app.ride.events.RideEventRepository
import app.ride.session.RideSessionRepository
import app.elnovia.ElnoViaViewModel
import app.scheduling.SchedulerProvider
import app.sources.DriverSearchSource
import app.sources.OnboardingStepProvider
import app.time.TimeProvider
import app.tips.data.TipRepository
import app.tips.navigation.TipNavigatorImpl
import app.tips.settip.SetCustomTipMenuViewModel
import app.tips.submit.CurrencyTipSubmitter
import app.tips.submit.PercentageTipSubmitter
import app.tracking.TrackingSource
import app.tracking.data.TrackingRepository
import app.tracking.events.TrackingEventSource
import app.tracking.steps.TrackingStepRepository
import app.trip.TripRepository
import viewmodels.BookingViewModelFactory
import viewmodels.RideViewModelFactory
import app.voucher.VoucherRepository
import app.voucher.service.VoucherService
import app.voucher.source.VoucherSource
import io.AccountNavigatorImpl
import io.PaymentAuthorizationCoordinatorImpl
import io.PlaceBookingCoordinatorImpl
import io.ElnoViaCoordinatorImpl
import ui.DriverSearchRepository
import ui.LoadingController

/**
 * Declared as a DiModule, but the class itself has no members; every provider sits in the
 * companion object below.
 */
class BookingModuleProviders : DiModule {

    companion object {

        /**
         * Builds a RatingSessionService. Only the coordinator is wrapped; app, addressRepository
         * and appNavigationProvider go in unchanged.
         */
        @JvmStatic
        fun provideSessionService(
            module: PositionInterpolator,
            app: Application,
            addressRepository: AddressRepository,
            appNavigationProvider: AppNavigationProvider,
            navigation: ElnoViaCoordinatorImpl,
        ): RatingSessionService {
            // The service receives this callback object, not the coordinator itself, so store
            // navigation reaches the coordinator only through GoToStoreRef.
            val ref = GoToStoreRef(navigation)
            // Arguments are positional: the callback goes third, between the address repository
            // and the navigation provider.
            return RatingSessionService(
                app,
                addressRepository,
                ref,
                appNavigationProvider
            )
        }

        /**
         * Builds a ScheduleBookingViewModel with four callbacks. Three of them target the same
         * AccountNavigatorImpl; the date-selected one targets a DeliveryOrderViewModelImpl taken
         * from the current activity's view model store.
         */
        @JvmStatic
        fun provideBookingViewModel(
            module: j2_2,
            application: Application,
            pickupRepository: PickupRepository,
            eventBuilder: j2_2,
            accountNavigator: AccountNavigatorImpl,
            offerRepository: OfferRepository,
            cardRepository: CardRepository,
            tripRepository: TripRepository,
            dispatcherProvider: DispatcherProvider,
            injectedProvider: InjectedProvider,
            contextProvider: ActivityProvider,
        ): ScheduleBookingViewModel {
            // activity() can give null, which the safe call on the next line handles. In that case
            // owner is null and the provider is built with no store.
            val activity = contextProvider.activity()
            val owner = activity?.viewModelStore
            // The provider is wrapped here, but the view model is only obtained when value is read
            // while building the date-selected callback.
            val viewModel = AppExtensions.lazyViewModel(
                DeliveryOrderViewModelProvider(
                    owner,
                    injectedProvider
                )
            )
            // Both picker callbacks share accountNavigator; only their wrapper types tell them
            // apart.
            val taskAssignmentHandler = DatePickerAltFunction(accountNavigator)
            val finalizationHandler = TimePickerAltFunction(accountNavigator)
            // Reading value here resolves the view model during this call, before the callback
            // ever fires. The cast throws ClassCastException if the provider yields anything other
            // than a DeliveryOrderViewModelImpl, so ScheduleBookingViewModel is never built in
            // that case.
            val tipPercentageHandler = DateSelectedAltFunction(viewModel.value as DeliveryOrderViewModelImpl)
            // The dismiss callback is bound to the same navigator as the two pickers.
            val dismissHandler = FavouriteDateDismissedRef(accountNavigator)
            // The two picker callbacks follow eventBuilder, and the date-selected and dismiss
            // callbacks come last. Because the arguments are positional, reordering the local
            // values above changes nothing, but reordering this list rewires which callback fills
            // which slot.
            return ScheduleBookingViewModel(
                application,
                pickupRepository,
                eventBuilder,
                taskAssignmentHandler,
                finalizationHandler,
                offerRepository,
                cardRepository,
                tripRepository,
                dispatcherProvider,
                tipPercentageHandler,
                dismissHandler
            )
        }

        /**
         * Builds a RideViewModelFactory from ride, history and tracking data, adding two edit-card
         * dismiss callbacks that both target the same EditCardNavigatorImpl.
         */
        @JvmStatic
        fun provideFareEstimateService(
            module: m_2,
            application: Application,
            driverRepository: DriverRepository,
            trackingSource: TrackingSource,
            timeProvider: TimeProvider,
            historyRepository: HistoryRepository,
            rideSessionRepository: RideSessionRepository,
            rideEventRepository: RideEventRepository,
            dispatcherProvider: DispatcherProvider,
            schedulerProvider: SchedulerProvider,
            editCardNavigator: EditCardNavigatorImpl,
        ): RideViewModelFactory {
            // Both callbacks are bound to editCardNavigator. The plain dismiss reference fills the
            // earlier slot and the cards variant the later one.
            val taskAssignmentHandler = EditCardDismissReference(editCardNavigator)
            val finalizationHandler = EditCardDismissCardsReference(editCardNavigator)
            // Order differs from the parameter list: dispatcherProvider, schedulerProvider and
            // timeProvider come before the sources and repositories, and the two callbacks close
            // the list.
            return RideViewModelFactory(
                application,
                dispatcherProvider,
                schedulerProvider,
                timeProvider,
                trackingSource,
                rideSessionRepository,
                driverRepository,
                rideEventRepository,
                historyRepository,
                taskAssignmentHandler,
                finalizationHandler
            )
        }

        /**
         * Builds a DriverLocationService from location, driver status and session data, with two
         * back-to-profile callbacks bound to the same ProfileScreenNavigatorImpl.
         */
        @JvmStatic
        fun provideDriverLocationService(
            module: m_2,
            application: Application,
            locationSource: LocationSource,
            driverStatusRepository: DriverStatusRepository,
            driverLocationMapper: DriverLocationMapper,
            driverSessionRepository: DriverSessionRepository,
            dispatcherProvider: DispatcherProvider,
            driverLocationRepository: DriverLocationRepository,
            profileScreenNavigator: ProfileScreenNavigatorImpl,
        ): DriverLocationService {
            // GoBackToUserProfileSecondRef fills the earlier callback slot and
            // GoBackToUserProfileRef2 the later one.
            val taskAssignmentHandler = GoBackToUserProfileSecondRef(profileScreenNavigator)
            val finalizationHandler = GoBackToUserProfileRef2(profileScreenNavigator)
            // The parameters go through in declaration order, with the navigator replaced by its
            // two callbacks at the end.
            return DriverLocationService(
                application,
                locationSource,
                driverStatusRepository,
                driverLocationMapper,
                driverSessionRepository,
                dispatcherProvider,
                driverLocationRepository,
                taskAssignmentHandler,
                finalizationHandler
            )
        }

        /**
         * Returns a new TimeProvider on every call; this function keeps no instance between calls.
         */
        @JvmStatic
        fun provideTimeProvider(module: ModuleContext): TimeProvider {
            return TimeProvider()
        }

        /**
         * Builds a HistoryPrebookingViewModel. Its prebooking-list callback targets an
         * EditPrebookingViewModel resolved from the activity's view model store, and its two
         * history callbacks target historyCoordinator.
         */
        @JvmStatic
        fun provideAddressSearchService(
            module: m_2,
            application: Application,
            eventBuilder: j2_2,
            locationSource: LocationSource,
            bookingDataMapper: BookingDataMapper,
            dateFormatUseCase: DateFormatUseCase,
            offerRepository: OfferRepository,
            coroutineDispatchers: CoroutineDispatchers,
            historyCoordinator: HistoryCoordinatorImpl,
            injectedProvider: InjectedProvider,
            contextProvider: ActivityProvider,
            bookingStateHolder: BookingStateHolder,
            configurationRepository: ConfigurationRepository,
        ): HistoryPrebookingViewModel {
            // This is the same store lookup as in the other view-model-backed providers; when no
            // activity is available, owner is null.
            val activity = contextProvider.activity()
            val owner = activity?.viewModelStore
            // OfferViewModelProvider is expected to yield an EditPrebookingViewModel, which the
            // cast two lines below enforces.
            val viewModel = AppExtensions.lazyViewModel(
                OfferViewModelProvider(
                    owner,
                    injectedProvider
                )
            )
            // This callback is built first but passed last to the constructor.
            val goToSetPickupAddress = HistoryCoordinatorRef(historyCoordinator)
            // Reading value resolves the view model now. A result of another type throws
            // ClassCastException here, before the HistoryPrebookingViewModel is created.
            val prebookingListHandler = PrebookingListRef(viewModel.value as EditPrebookingViewModel)
            val historyBackHandler = HistoryBackRef(historyCoordinator)
            // configurationRepository comes second, ahead of its place in the parameter list. The
            // three callbacks close the list in this order: list handler, back handler, then
            // pickup-address handler.
            return HistoryPrebookingViewModel(
                application,
                configurationRepository,
                coroutineDispatchers,
                offerRepository,
                dateFormatUseCase,
                locationSource,
                bookingStateHolder,
                bookingDataMapper,
                eventBuilder,
                prebookingListHandler,
                historyBackHandler,
                goToSetPickupAddress
            )
        }

        /**
         * Builds an EditPrebookingPresenter. Unlike provideAddressSearchService, it receives the
         * EditPrebookingViewModel as an injected parameter instead of resolving it from the
         * activity store.
         */
        @JvmStatic
        fun provideEditPrebookingPresenter(
            module: m_2,
            application: Application,
            paymentRepository: PaymentRepository,
            addressSearchService: AddressSearchService,
            addressLookup: AddressLookup,
            dispatcherProvider: DispatcherProvider,
            editPrebookingViewModel: EditPrebookingViewModel,
            historyCoordinator: HistoryCoordinatorImpl,
        ): EditPrebookingPresenter {
            // Three of the four callbacks are bound to historyCoordinator; only the
            // prebooking-list callback is bound to the view model.
            val favouriteShowHandler = FavouriteShowRef(historyCoordinator)
            // PrebookingListNavRef takes the injected view model directly, so no cast is needed
            // here.
            val prebookingListHandler = PrebookingListNavRef(editPrebookingViewModel)
            val createFavouriteHandler = CreateFavouriteNavFunction(historyCoordinator)
            val favouriteActionsHandler = SavedFavouriteActionsFunction(historyCoordinator)
            // favouriteShowHandler goes fourth, followed by the create and actions callbacks.
            // prebookingListHandler comes last, after addressLookup.
            return EditPrebookingPresenter(
                application,
                paymentRepository,
                addressSearchService,
                favouriteShowHandler,
                createFavouriteHandler,
                favouriteActionsHandler,
                dispatcherProvider,
                addressLookup,
                prebookingListHandler
            )
        }

        /**
         * Builds a BookingViewModelFactory from history sources, the history remote, tracking and
         * ride session data, plus two payment-method callbacks bound to the same
         * ManagePaymentMethodsNavigatorImpl.
         */
        @JvmStatic
        fun provideHistoryService(
            module: m_2,
            application: Application,
            historySource: HistorySource,
            historyMapper: HistoryMapper,
            historyRemote: HistoryRemote,
            trackingSource: TrackingSource,
            timeProvider: TimeProvider,
            historyRepository: HistoryRepository,
            rideSessionRepository: RideSessionRepository,
            dispatcherProvider: DispatcherProvider,
            managePaymentMethodsNavigator: ManagePaymentMethodsNavigatorImpl,
        ): BookingViewModelFactory {
            // In the constructor call, the selection callback precedes the add-card dismiss
            // callback, and both come last.
            val managePaymentSelectedHandler = ManagePaymentSelectedRef(managePaymentMethodsNavigator)
            val addCardDismissHandler = OnAddCardDismissRef(managePaymentMethodsNavigator)
            // Order differs from the parameters: historySource, dispatcherProvider and
            // historyRemote precede timeProvider, and historyMapper sits after
            // rideSessionRepository.
            return BookingViewModelFactory(
                application,
                historySource,
                dispatcherProvider,
                historyRemote,
                timeProvider,
                trackingSource,
                rideSessionRepository,
                historyMapper,
                historyRepository,
                managePaymentSelectedHandler,
                addCardDismissHandler
            )
        }

        /**
         * Builds an ElnoViaViewModel from tracking data. Its notes-submitted callback is bound to
         * an OfferViewModelImpl from the activity's store, and its notes-dismissed callback is
         * bound to placeBookingCoordinator.
         */
        @JvmStatic
        fun provideElnoViaViewModel(
            module: PositionInterpolator,
            application: Application,
            trackingRepository: TrackingRepository,
            trackingStepRepository: TrackingStepRepository,
            trackingEventSource: TrackingEventSource,
            coroutineDispatchers: CoroutineDispatchers,
            placeBookingCoordinator: PlaceBookingCoordinatorImpl,
            injectedProvider: InjectedProvider,
            contextProvider: ActivityProvider,
        ): ElnoViaViewModel {
            // When there is no current activity, owner becomes null and NotesViewModelProvider
            // gets no store.
            val activity = contextProvider.activity()
            val owner = activity?.viewModelStore
            val viewModel = AppExtensions.lazyViewModel(
                NotesViewModelProvider(
                    owner,
                    injectedProvider
                )
            )
            // NotesViewModelProvider must yield an OfferViewModelImpl, or this cast throws
            // ClassCastException. The value is resolved here, while the provider runs.
            val taskAssignmentHandler = NotesSubmittedFunction(viewModel.value as OfferViewModelImpl)
            val finalizationHandler = NotesDismissedFunction(placeBookingCoordinator)
            // Parameters go through in declaration order, with the two callbacks last: submitted
            // before dismissed.
            return ElnoViaViewModel(
                application,
                trackingRepository,
                trackingStepRepository,
                trackingEventSource,
                coroutineDispatchers,
                taskAssignmentHandler,
                finalizationHandler
            )
        }

        /**
         * Builds a BookingPaymentMethodListViewModel and creates both of its callbacks inline from
         * placeBookingCoordinator. It is the only provider here whose module parameter is typed
         * ModuleMarker.
         */
        @JvmStatic
        fun provideDeliveryLocationService(
            module: ModuleMarker,
            application: Application,
            placeBookingCoordinator: PlaceBookingCoordinatorImpl,
            driverSearchEvents: DriverSearchEvents,
            coroutineDispatchers: CoroutineDispatchers,
        ): BookingPaymentMethodListViewModel {
            // The two callbacks sit between application and driverSearchEvents: the
            // credit-card-actions dismissal first, then the edit-card callback.
            return BookingPaymentMethodListViewModel(
                application,
                CreditCardActionsDismissedFunction(placeBookingCoordinator),
                GoToEditCardReference(placeBookingCoordinator),
                driverSearchEvents,
                coroutineDispatchers
            )
        }

        /**
         * Builds a NorvaTixViewModel from the coupon use case, repository, selector and
         * formatters. It adds a place-booking callback bound to placeBookingCoordinator and a
         * coupon-selected callback bound to an OfferViewModelImpl from the activity's store.
         */
        @JvmStatic
        fun provideNorvaTixViewModel(
            module: j2_2,
            application: Application,
            couponUseCase: CouponUseCaseImpl,
            placeBookingCoordinator: PlaceBookingCoordinatorImpl,
            coroutineDispatchers: CoroutineDispatchers,
            couponAnalytics: CouponAnalytics,
            couponRepository: CouponRepository,
            amountFormatter: AmountFormatter,
            dateFormatter: DateFormatter,
            localeFormatter: LocaleFormatter,
            injectedProvider: InjectedProvider,
            contextProvider: ActivityProvider,
            couponSelector: CouponSelector,
            configurationRepository: ConfigurationRepository,
        ): NorvaTixViewModel {
            // This callback depends only on the coordinator, so it is built before the store
            // lookup.
            val ref = PlaceBookingRef(placeBookingCoordinator)
            val activity = contextProvider.activity()
            val owner = activity?.viewModelStore
            // The provider is CouponOfferViewModelProvider, yet its result is cast to the same
            // OfferViewModelImpl type used in provideElnoViaViewModel.
            val lazyCouponViewModel = AppExtensions.lazyViewModel(CouponOfferViewModelProvider(
                owner,
                injectedProvider
            ))
            // value is read and cast here; a result that is not an OfferViewModelImpl throws
            // ClassCastException before the view model is built.
            val couponSelectedHandler = CouponSelectedReference(lazyCouponViewModel.value as OfferViewModelImpl)

            // The formatters are passed in the order date, locale, amount, which is not their
            // parameter order. ref goes sixth and couponSelectedHandler last.
            return NorvaTixViewModel(
                application,
                couponUseCase,
                dateFormatter,
                localeFormatter,
                amountFormatter,
                ref,
                coroutineDispatchers,
                couponAnalytics,
                couponRepository,
                couponSelector,
                configurationRepository,
                couponSelectedHandler
            )
        }

        /**
         * Builds an OnboardingPaymentMethodViewModel whose four callbacks (add card, edit card, go
         * back and step completed) are all bound to the same OnboardingFlowHost.
         */
        @JvmStatic
        fun provideFareSelectorService(
            module: m_2,
            application: Application,
            onboardingRepository: OnboardingRepository,
            dispatcherProvider: DispatcherProvider,
            onboardingStepProvider: OnboardingStepProvider,
            onboardingLoader: OnboardingLoader,
            configurationRepository: ConfigurationRepository,
            loadingController: LoadingController,
            onboardingFlowHost: OnboardingFlowHost,
        ): OnboardingPaymentMethodViewModel {
            // Created first but passed after the edit-card callback, so check the constructor
            // order below before relying on these local names.
            val addPaymentDetailsNavigationUseCase = AddCreditCardFunction2(onboardingFlowHost)
            val taskAssignmentHandler = EditCreditCardFunction(onboardingFlowHost)
            val finalizationHandler = GoBackAltFunction(onboardingFlowHost)
            val storeAnalyticsUseCase = StepCompletedRef(onboardingFlowHost)
            // Traced slots: loadingController is second, edit card is eighth, add card ninth, go
            // back tenth, and step completed eleventh and last.
            return OnboardingPaymentMethodViewModel(
                application,
                loadingController,
                onboardingRepository,
                onboardingStepProvider,
                onboardingLoader,
                dispatcherProvider,
                configurationRepository,
                taskAssignmentHandler,
                addPaymentDetailsNavigationUseCase,
                finalizationHandler,
                storeAnalyticsUseCase
            )
        }

        /**
         * Builds a DriverSearchViewModel. One payment-selected callback is bound to a
         * PairingFinalizationViewModel from the activity's store, and three payment-outcome
         * callbacks are bound to paymentCoordinator.
         */
        @JvmStatic
        fun provideDriverSearchViewModel(
            module: j2_2,
            application: Application,
            dispatcherProvider: DispatcherProvider,
            driverSearchRepository: DriverSearchRepository,
            driverSearchSource: DriverSearchSource,
            driverSearchEvents: DriverSearchEvents,
            paymentCoordinator: PaymentAuthorizationCoordinatorImpl,
            injectedProvider: InjectedProvider,
            contextProvider: ActivityProvider,
            configurationRepository: ConfigurationRepository,
        ): DriverSearchViewModel {
            // A null activity leaves owner null for TipViewModelProvider.
            val activity = contextProvider.activity()
            val owner = activity?.viewModelStore
            // TipViewModelProvider is expected to yield a PairingFinalizationViewModel, which the
            // cast inside the constructor call enforces.
            val lazyTipViewModel = AppExtensions.lazyViewModel(
                TipViewModelProvider(owner, injectedProvider)
            )

            // Arguments are evaluated left to right, so a wrong view model type throws before
            // DriverSearchViewModel is constructed. The succeeded, failed and cancelled callbacks
            // follow in that order, and configurationRepository is last.
            return DriverSearchViewModel(
                application,
                dispatcherProvider,
                driverSearchRepository,
                driverSearchSource,
                driverSearchEvents,
                PaymentSelectedRef(lazyTipViewModel.value as PairingFinalizationViewModel),
                OnPaymentSucceededRef(paymentCoordinator),
                OnPaymentFailedRef(paymentCoordinator),
                OnPaymentCancelledRef(paymentCoordinator),
                configurationRepository
            )
        }

        /**
         * Builds a SetCustomTipMenuViewModel from the tip repository, the percentage and currency
         * submitters and the other injected parts, adding one dismiss callback bound to
         * tipNavigator.
         */
        @JvmStatic
        fun provideCardPaymentService(
            module: m_2,
            application: Application,
            tipRepository: TipRepository,
            percentageTipSubmitter: PercentageTipSubmitter,
            currencyTipSubmitter: CurrencyTipSubmitter,
            activityComponent: q_2,
            logger: Logger,
            pushNotificationManager: PushNotificationManager,
            dispatcherProvider: DispatcherProvider,
            tipNavigator: TipNavigatorImpl,
            configurationRepository: ConfigurationRepository,
        ): SetCustomTipMenuViewModel {
            // Only the dismiss callback is wrapped. Every other parameter goes through unchanged
            // and in declaration order, with this callback appended last.
            val finalizationHandler = DismissCustomTipReference(tipNavigator)
            return SetCustomTipMenuViewModel(
                application,
                tipRepository,
                percentageTipSubmitter,
                currencyTipSubmitter,
                activityComponent,
                logger,
                pushNotificationManager,
                dispatcherProvider,
                configurationRepository,
                finalizationHandler
            )
        }

        /**
         * Builds a UserProfileViewModel whose four callbacks (ProfileEditRef, ProfileEmailRef,
         * GoToUserJallaLinRef and DismissProfileRef) all target the same
         * ProfileScreenNavigatorImpl.
         */
        @JvmStatic
        fun provideSupportService(
            module: m_2,
            application: Application,
            userAccountRepository: UserAccountRepository,
            userProfileRepository: UserProfileRepository,
            dispatcherProvider: DispatcherProvider,
            driverSessionRepository: DriverSessionRepository,
            positionInterpolator: PositionInterpolator,
            emailVerificationUseCase: EmailVerificationUseCase,
            communicationLanguagesRepository: CommunicationLanguagesRepository,
            profileScreenNavigator: ProfileScreenNavigatorImpl,
        ): UserProfileViewModel {
            // Repositories and use cases go through in declaration order, followed by the four
            // callbacks in the order edit, email, GoToUserJallaLinRef, dismiss.
            return UserProfileViewModel(
                application,
                userAccountRepository,
                userProfileRepository,
                dispatcherProvider,
                driverSessionRepository,
                positionInterpolator,
                emailVerificationUseCase,
                communicationLanguagesRepository,
                ProfileEditRef(profileScreenNavigator),
                ProfileEmailRef(profileScreenNavigator),
                GoToUserJallaLinRef(profileScreenNavigator),
                DismissProfileRef(profileScreenNavigator),
            )
        }

        /**
         * Builds a VoucherService with start and stop callbacks, both bound to elnoViaCoordinator.
         */
        @JvmStatic
        fun provideVoucherService(
            module: j2_2,
            application: Application,
            elnoViaCoordinator: ElnoViaCoordinatorImpl,
            voucherRepository: VoucherRepository,
            dispatcherProvider: DispatcherProvider,
            voucherSource: VoucherSource,
        ): VoucherService {
            // The callbacks sit right after application, ahead of the voucher repository,
            // dispatcher and source.
            return VoucherService(
                application,
                ElnoViaStartRef(elnoViaCoordinator),
                ElnoViaStopRef(elnoViaCoordinator),
                voucherRepository,
                dispatcherProvider,
                voucherSource
            )
        }
    }
}
