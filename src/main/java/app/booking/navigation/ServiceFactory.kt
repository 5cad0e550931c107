/*
 * Assembles view models and presenters (booking, history confirmation, fees, favourites editing,
 * payment methods, onboarding email, coupons and others) from injected dependencies. Each provider
 * takes its dependencies as parameters and passes them positionally to the target constructor.
 * Most providers first wrap a navigator, view or coordinator in small callback objects that are
 * each bound to one method. Two providers also read the current activity's ViewModelStore and
 * resolve another view model during the call, so their result depends on which activity is current
 * at injection time. The object holds no fields, and each call creates fresh callback wrappers.
 */
package app.booking.navigation

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.j2_2
import androidx.room.m_2
import app.booking.navigation2.AddToCalendarFunction
import app.booking.navigation2.BackFromCancellationReasonsFunction
import app.booking.navigation2.BackFromHistoryConfirmationRef
import app.booking.navigation2.BookingConfirmationDismissedReference
import app.booking.navigation2.CardPaymentMethodListProvider
import app.booking.navigation2.ConfirmFavouriteFunction
import app.booking.navigation2.DeleteFavouriteRef
import app.booking.navigation2.DismissConfirmFavouriteFunction
import app.booking.navigation2.DismissCouponsReference
import app.booking.navigation2.DismissEditFavouriteRef
import app.booking.navigation2.DismissPaymentSelectorRef
import app.booking.navigation2.DismissReference
import app.booking.navigation2.EndBookingRef
import app.booking.navigation2.EndFlowReference
import app.booking.navigation2.GoBackRef
import app.booking.navigation2.GoToAddCreditCardRef
import app.booking.navigation2.GoToAssigningDriverCustomCancellationReasonRef
import app.booking.navigation2.GoToCreditCardActionsRef
import app.booking.navigation2.GoToDriverDetailsCustomCancellationReasonReference
import app.booking.navigation2.GoToHistoryEditPrebookingFunction
import app.booking.navigation2.OfferViewModelProvider2
import app.booking.navigation2.OnEditCardDismissedRef
import app.booking.navigation2.OnStepCompletedRef
import app.booking.navigation2.PaymentMethodSelectedRef
import app.booking.navigation2.ProfileViewModelProvider
import app.booking.navigation2.QuestionsDismissedFunction
import app.booking.navigation2.SaveFavouriteRef
import app.booking.navigation2.SelectFavouriteRef
import app.booking.navigation2.TypeChangedRef
import app.favourites.editfavourite.EditFavouriteViewModel
import app.history.navigation.HistoryCoordinatorImpl
import app.history2.HistoryConfirmationViewModel
import app.links.FaqUrlProvider
import app.mainmenu.MainMenuViewModel
import app.offerscreen.OfferViewModelImpl
import app.onboarding.email.OnboardingEmailViewModel
import app.paymentmethods.CardPaymentMethodListViewModel
import app.tips.viewmodel.TipsViewModel
import address2.AddressSearchRepositoryImpl
import authorization.PrebookingAuthorizationUseCase
import bookingconfirm.BookingConfirmer
import bookings.BookingRepository
import bookingscreen.BookingViewModel
import card.CardPresenter
import configuration.ConfigurationRepository
import provider.ActivityProvider
import coupon.list.ActiveCouponListViewModel
import couponfetch.CouponFetcherImpl
import coupons.CouponsNavigatorImpl
import couponusecase.CouponUseCaseImpl
import currency.CurrencyFormatter
import date.DateFormatter
import dispatch.DispatchPresenter
import tracking.DispatcherProvider
import dispatchers.DispatchersHolder
import errors.ErrorReporter
import extensions.AppExtensions
import fare.FareRepository
import favourites.FavouritesLoader
import fees.FeesViewModel
import fetch.BookingFetcher
import formatters.AmountFormatter
import formatters.LocaleFormatter
import googlepay.GooglePayClient
import inject.DiModule
import app.injection.InjectedProvider
import io.AccountNavigatorImpl
import io.ActivityHost
import io.BookingFlowCoordinator
import io.PlaceBookingCoordinatorImpl
import io.ElnoViaCoordinatorImpl
import menu.MenuItemsProvider
import module.PaymentModule
import navigation.AddFavouriteActivityView
import navigation.ManageFavouritesActivityView
import offer.OfferDecider
import onboarding.OnboardingRepository
import onboardingflow.OnboardingFlowHost
import operators.OperatorPresenter
import paymentmethod.PaymentMethodMapper
import paymentresolver.PaymentMethodResolver
import payments.PaymentRepository
import paymentselection.PaymentMethodSelector
import places.SavedPlacesRepository
import position.PositionInterpolator
import prebooking.PrebookingPaymentAuthorizationViewModel
import prebookingcheck.PreBookingChecker
import questions.QuestionsNavigatorImpl
import quote.FareEstimator
import quote.QuoteViewModel
import ride.RideRepository
import rides.RidesRepository
import settings.SettingsStore
import time.TimeRepository
import bridator.BridaTorParams
import trips.TripRepository
import triptime.TripTimeRepository
import ui.CardIconMapper
import user.UserRepository
import validation.EmailValidator
import vehicle.VehicleViewModel

object ServiceFactory : DiModule {

    /**
     * Builds a FareEstimator whose two callbacks, DismissConfirmFavouriteFunction and
     * ConfirmFavouriteFunction, are both bound to the same AddFavouriteActivityView. Arguments are
     * positional, so the dismiss callback stays fifth and the confirm callback seventh, with
     * dispatcherProvider between them.
     */
    @JvmStatic
    fun provideFareEstimator(
        serviceFactoryHelper: m_2,
        application: Application,
        bridaTorParams: BridaTorParams,
        paymentRepository: PaymentRepository,
        addressRepository: AddressSearchRepositoryImpl,
        manageFavouritesActivityView: AddFavouriteActivityView,
        dispatcherProvider: DispatcherProvider
    ): FareEstimator =
        FareEstimator(
            application,
            bridaTorParams,
            paymentRepository,
            addressRepository,
            DismissConfirmFavouriteFunction(manageFavouritesActivityView),
            dispatcherProvider,
            ConfirmFavouriteFunction(manageFavouritesActivityView),
        )

    /**
     * Builds a DispatchPresenter with EndBookingRef second and
     * GoToAssigningDriverCustomCancellationReasonRef third, both bound to one
     * ElnoViaCoordinatorImpl, so both navigation requests from the presenter reach the same
     * coordinator instance.
     */
    @JvmStatic
    fun provideDispatchPresenter(
        serviceFactoryHelper: j2_2,
        application: Application,
        elnoViaCoordinatorImpl: ElnoViaCoordinatorImpl,
        ridesRepository: RidesRepository,
        dispatcherProvider: DispatcherProvider,
        timeRepository: TimeRepository
    ): DispatchPresenter =
        DispatchPresenter(
            application,
            EndBookingRef(elnoViaCoordinatorImpl),
            GoToAssigningDriverCustomCancellationReasonRef(elnoViaCoordinatorImpl),
            ridesRepository,
            dispatcherProvider,
            timeRepository
        )

    /**
     * Builds BookingViewModel, resolving a CardPaymentMethodListViewModel from the current
     * activity along the way; its only navigation callback, OnEditCardDismissedRef, is bound to
     * placeBookingCoordinatorImpl.
     */
    @JvmStatic
    fun provideBookingViewModel(
        serviceFactoryHelper: PositionInterpolator,
        application: Application,
        fareRepository: FareRepository,
        bookingFetcher: BookingFetcher,
        preBookingChecker: PreBookingChecker,
        offerDecider: OfferDecider,
        bookingConfirmer: BookingConfirmer,
        dispatcherProvider: DispatcherProvider,
        favouritesLoader: FavouritesLoader,
        appComponent: InjectedProvider,
        contextProvider: ActivityProvider,
        placeBookingCoordinatorImpl: PlaceBookingCoordinatorImpl
    ): BookingViewModel {
        // currentActivity is nullable; with null, the safe call below yields a null owner instead
        // of throwing, and that null is handed on to ProfileViewModelProvider.
        val activity: ComponentActivity? = contextProvider.currentActivity()
        val owner = activity?.viewModelStore
        // The provider receives the store owner and appComponent and is handed to viewModelLazy;
        // its value is read below.
        val cardPaymentMethodListProvider =
            AppExtensions.viewModelLazy(
                ProfileViewModelProvider(
                    owner,
                    appComponent
                )
            )
        // value is read inside this call, so the card list view model belongs to whichever
        // activity was current at that moment. The cast throws ClassCastException if the provider
        // yields anything other than CardPaymentMethodListViewModel.
        return BookingViewModel(
            application,
            dispatcherProvider,
            favouritesLoader,
            preBookingChecker,
            bookingFetcher,
            bookingConfirmer,
            fareRepository,
            offerDecider,
            CardPaymentMethodListProvider(cardPaymentMethodListProvider.value as CardPaymentMethodListViewModel, ),
            OnEditCardDismissedRef(placeBookingCoordinatorImpl)
        )
    }

    /**
     * Builds a MainMenuViewModel whose two callbacks, OnCreditCardActionsDismissedReference and
     * GoToEditCardReference2, are both bound to accountNavigatorImpl; the menu items and
     * dispatchers are passed through unchanged.
     */
    @JvmStatic
    fun providePaymentViewModel(
        serviceFactoryHelper: ModuleMarker,
        application: Application,
        accountNavigatorImpl: AccountNavigatorImpl,
        menuItemsProviderImpl: MenuItemsProvider,
        dispatcherProvider: DispatcherProvider
    ): MainMenuViewModel =
        MainMenuViewModel(
            application,
            OnCreditCardActionsDismissedReference(accountNavigatorImpl),
            GoToEditCardReference2(accountNavigatorImpl),
            menuItemsProviderImpl,
            dispatcherProvider
        )

    /**
     * Builds a CardPresenter with EndFlowReference and
     * GoToDriverDetailsCustomCancellationReasonReference bound to the same ElnoViaCoordinatorImpl.
     * Unlike DispatchPresenter, the cancellation callback comes after ridesRepository, and
     * settingsStore sits before the dispatchers, so any reordering must follow CardPresenter's
     * constructor.
     */
    @JvmStatic
    fun provideCardPresenter(
        serviceFactoryHelper: j2_2,
        application: Application,
        elnoViaCoordinatorImpl: ElnoViaCoordinatorImpl,
        settingsStore: SettingsStore,
        ridesRepository: RidesRepository,
        dispatcherProvider: DispatcherProvider,
        timeRepository: TimeRepository
    ): CardPresenter {
        val endBookingRef = EndFlowReference(elnoViaCoordinatorImpl)
        val goToAssigningDriverCustomCancellationReasonRef =
            GoToDriverDetailsCustomCancellationReasonReference(elnoViaCoordinatorImpl)
        return CardPresenter(
            application,
            endBookingRef,
            ridesRepository,
            goToAssigningDriverCustomCancellationReasonRef,
            settingsStore,
            dispatcherProvider,
            timeRepository
        )
    }

    /**
     * Builds EditFavouriteViewModel with four callbacks (dismiss, save, delete, type changed) all
     * bound to one ManageFavouritesActivityView, so every navigation event from the editor lands
     * on that view. The UserRepository argument goes in the slot after tripTimeRepository.
     */
    @JvmStatic
    fun provideTripViewModel(
        serviceFactoryHelper: m_2,
        application: Application,
        manageFavouritesActivityView: ManageFavouritesActivityView,
        tripRepository: TripRepository,
        tripTimeRepository: TripTimeRepository,
        ridesRepository: UserRepository,
        dispatcherProvider: DispatcherProvider
    ): EditFavouriteViewModel =
        EditFavouriteViewModel(
            application,
            DismissEditFavouriteRef(manageFavouritesActivityView),
            SaveFavouriteRef(manageFavouritesActivityView),
            DeleteFavouriteRef(manageFavouritesActivityView),
            TypeChangedRef(manageFavouritesActivityView),
            tripRepository,
            tripTimeRepository,
            ridesRepository,
            dispatcherProvider
        )

    /**
     * Builds a FeesViewModel whose single back callback, BackFromCancellationReasonsFunction, is
     * bound to historyCoordinatorImpl; currencyFormatter is forwarded as received.
     */
    @JvmStatic
    fun provideFeesViewModel(
        serviceFactoryHelper: m_2,
        application: Application,
        historyCoordinatorImpl: HistoryCoordinatorImpl,
        currencyFormatter: m_2,
        dispatcherProvider: DispatcherProvider,
        timeRepository: TimeRepository
    ): FeesViewModel {
        val backFromHistoryConfirmationRef = BackFromCancellationReasonsFunction(historyCoordinatorImpl)
        return FeesViewModel(
            application,
            backFromHistoryConfirmationRef,
            currencyFormatter,
            dispatcherProvider,
            timeRepository
        )
    }

    /**
     * Builds HistoryConfirmationViewModel with three callbacks bound to the same
     * HistoryCoordinatorImpl. The constructor takes them in the order edit prebooking, add to
     * calendar, back, which is not the order they are created below, so any change must follow the
     * constructor rather than these locals.
     */
    @JvmStatic
    fun provideConfirmationViewModel(
        serviceFactoryHelper: m_2,
        application: Application,
        historyCoordinatorImpl: HistoryCoordinatorImpl,
        dateFormatter: DateFormatter,
        componentActivityFinder: j2_2,
        googlePayClient: GooglePayClient,
        bookingRepository: BookingRepository,
        currencyFormatter: CurrencyFormatter,
        errorReporter: ErrorReporter,
        dispatcherProvider: DispatcherProvider,
        configurationRepository: ConfigurationRepository
    ): HistoryConfirmationViewModel {
        val backFromHistoryConfirmationRef = BackFromHistoryConfirmationRef(historyCoordinatorImpl)
        val goToEditPrebookingRef = GoToHistoryEditPrebookingFunction(historyCoordinatorImpl)
        val addToCalendarFunction = AddToCalendarFunction(historyCoordinatorImpl)
        return HistoryConfirmationViewModel(
            application,
            dateFormatter,
            componentActivityFinder,
            googlePayClient,
            errorReporter,
            goToEditPrebookingRef,
            addToCalendarFunction,
            backFromHistoryConfirmationRef,
            bookingRepository,
            currencyFormatter,
            dispatcherProvider,
            configurationRepository
        )
    }

    /**
     * Builds a QuoteViewModel with DismissReference and SelectFavouriteRef bound to one
     * ManageFavouritesActivityView, placed fifth and seventh around dispatcherProvider, the same
     * layout as provideFareEstimator.
     */
    @JvmStatic
    fun provideQuoteViewModel(
        serviceFactoryHelper: m_2,
        application: Application,
        bridaTorParams: BridaTorParams,
        paymentRepository: PaymentRepository,
        addressRepository: AddressSearchRepositoryImpl,
        manageFavouritesActivityView: ManageFavouritesActivityView,
        dispatcherProvider: DispatcherProvider
    ): QuoteViewModel =
        QuoteViewModel(
            application,
            bridaTorParams,
            paymentRepository,
            addressRepository,
            DismissReference(manageFavouritesActivityView),
            dispatcherProvider,
            SelectFavouriteRef(manageFavouritesActivityView)
        )

    /**
     * Builds a CardPaymentMethodListViewModel. PaymentMethodSelectedRef is bound to an
     * OfferViewModelImpl resolved from the current activity. The dismiss, add-card and
     * card-actions references are bound to the PlaceBookingCoordinatorImpl, so a selection goes to
     * the offer view model and the other events go to the coordinator.
     */
    @JvmStatic
    fun provideRideDetailsViewModel(
        provide_manage_favourites_view_provider_helper: j2_2,
        provide_application: Application,
        dispatchers_holder: DispatchersHolder,
        card_icon_mapper: CardIconMapper,
        payment_method_mapper: PaymentMethodMapper,
        menu_items_provider: MenuItemsProvider,
        mapping_booking_coordinator: PlaceBookingCoordinatorImpl,
        buildConfig: InjectedProvider,
        contextProvider: ActivityProvider,
        configurationRepository: ConfigurationRepository
    ): CardPaymentMethodListViewModel {
        // As in provideBookingViewModel, when there is no current activity the owner is null, and
        // that null is passed to OfferViewModelProvider2.
        val activity: ComponentActivity? = contextProvider.currentActivity()
        val owner = activity?.viewModelStore
        val requestFactory = AppExtensions.viewModelLazy(OfferViewModelProvider2(owner, buildConfig))
        // value is read during this call and cast to OfferViewModelImpl; if the provider yields
        // any other type, the cast throws before the list view model is built.
        return CardPaymentMethodListViewModel(
            provide_application,
            dispatchers_holder,
            card_icon_mapper,
            payment_method_mapper,
            menu_items_provider,
            PaymentMethodSelectedRef(requestFactory.value as OfferViewModelImpl),
            DismissPaymentSelectorRef(mapping_booking_coordinator),
            GoToAddCreditCardRef(mapping_booking_coordinator),
            GoToCreditCardActionsRef(mapping_booking_coordinator),
            configurationRepository
        )
    }

    /**
     * Builds OnboardingEmailViewModel with OnStepCompletedRef and GoBackRef bound to the same
     * OnboardingFlowHost, so moving forward or back is routed through that host; the
     * UserRepository is the second argument.
     */
    @JvmStatic
    fun provideRatingViewModel(
        helper: m_2,
        application: Application,
        ridesRepository: UserRepository,
        emailValidator: EmailValidator,
        onboardingRepository: OnboardingRepository,
        dispatcherProvider: DispatcherProvider,
        navigator: OnboardingFlowHost
    ): OnboardingEmailViewModel =
        OnboardingEmailViewModel(
            application,
            ridesRepository,
            emailValidator,
            onboardingRepository,
            dispatcherProvider,
            OnStepCompletedRef(navigator),
            GoBackRef(navigator)
        )

    /**
     * Builds a TipsViewModel whose two callbacks, OnCreditCardActionsDismissedReference2 and
     * GoToEditCardReference3, are bound to a BookingFlowCoordinator. This is the same shape as
     * providePaymentViewModel, with a different receiver.
     */
    @JvmStatic
    fun provideFavouritesViewModel(
        serviceFactoryHelper: ModuleMarker,
        application: Application,
        placeBookingCoordinatorImpl: BookingFlowCoordinator,
        menuItemsProviderImpl: MenuItemsProvider,
        dispatcherProvider: DispatcherProvider
    ): TipsViewModel =
        TipsViewModel(
            application,
            OnCreditCardActionsDismissedReference2(placeBookingCoordinatorImpl),
            GoToEditCardReference3(placeBookingCoordinatorImpl),
            menuItemsProviderImpl,
            dispatcherProvider
        )

    /**
     * Builds an OperatorPresenter with one callback, BookingConfirmationDismissedReference, bound
     * to placeBookingCoordinatorImpl; currencyFormatter is forwarded as received.
     */
    @JvmStatic
    fun provideOperatorPresenter(
        serviceFactoryHelper: j2_2,
        application: Application,
        placeBookingCoordinatorImpl: PlaceBookingCoordinatorImpl,
        currencyFormatter: m_2,
        dispatcherProvider: DispatcherProvider,
        timeRepository: TimeRepository
    ): OperatorPresenter {
        val goToBookingConfirmationDismissedRef = BookingConfirmationDismissedReference(placeBookingCoordinatorImpl)
        return OperatorPresenter(
            application,
            goToBookingConfirmationDismissedRef,
            currencyFormatter,
            dispatcherProvider,
            timeRepository
        )
    }

    /**
     * Builds PrebookingPaymentAuthorizationViewModel without any callback wrappers. All fourteen
     * constructor arguments are injected objects forwarded directly, in an order that differs from
     * the parameter list: application first, then configurationRepository, ending with
     * activityHostImpl.
     */
    @JvmStatic
    fun providePrebookingViewModel(
        serviceFactoryHelper: PaymentModule,
        application: Application,
        dateFormatter: DateFormatter,
        componentActivityFinder: j2_2,
        googlePayClient: GooglePayClient,
        bookingRepository: BookingRepository,
        prebookingPaymentAuthorizationUseCase: PrebookingAuthorizationUseCase,
        rideRepository: RideRepository,
        activityHostImpl: ActivityHost,
        currencyFormatter: CurrencyFormatter,
        dispatcherProvider: DispatcherProvider,
        paymentMethodResolver: PaymentMethodResolver,
        savedPlacesRepository: SavedPlacesRepository,
        paymentMethodSelector: PaymentMethodSelector,
        configurationRepository: ConfigurationRepository
    ): PrebookingPaymentAuthorizationViewModel =
        PrebookingPaymentAuthorizationViewModel(
            application,
            configurationRepository,
            dispatcherProvider,
            rideRepository,
            savedPlacesRepository,
            bookingRepository,
            currencyFormatter,
            prebookingPaymentAuthorizationUseCase,
            paymentMethodSelector,
            paymentMethodResolver,
            componentActivityFinder,
            dateFormatter,
            googlePayClient,
            activityHostImpl
        )

    /**
     * Builds a VehicleViewModel with QuestionsDismissedFunction bound to questionsNavigatorImpl;
     * faqUrlProvider is passed through.
     */
    @JvmStatic
    fun provideVehicleViewModel(
        serviceFactoryHelper: m_2,
        application: Application,
        questionsNavigatorImpl: QuestionsNavigatorImpl,
        faqUrlProvider: FaqUrlProvider
    ): VehicleViewModel =
        VehicleViewModel(
            application,
            QuestionsDismissedFunction(questionsNavigatorImpl),
            faqUrlProvider
        )

    /**
     * Builds ActiveCouponListViewModel with DismissCouponsReference binding dismissal to
     * couponsNavigatorImpl. The formatters go in as date, locale, amount, whereas the parameters
     * list them as locale, amount, date.
     */
    @JvmStatic
    fun providePickupViewModel(
        serviceFactoryHelper: m_2,
        application: Application,
        couponUseCase: CouponUseCaseImpl,
        couponsNavigatorImpl: CouponsNavigatorImpl,
        dispatcherProvider: DispatcherProvider,
        couponFetcher: CouponFetcherImpl,
        localeFormatter: LocaleFormatter,
        amountFormatter: AmountFormatter,
        dateFormatter: DateFormatter,
        configurationRepository: ConfigurationRepository
    ): ActiveCouponListViewModel {
        val dismissCouponsRef = DismissCouponsReference(couponsNavigatorImpl)
        return ActiveCouponListViewModel(
            application,
            couponUseCase,
            dateFormatter,
            localeFormatter,
            amountFormatter,
            dismissCouponsRef,
            dispatcherProvider,
            couponFetcher,
            configurationRepository,
            )
    }
}
