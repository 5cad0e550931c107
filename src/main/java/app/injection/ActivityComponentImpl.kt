/*
 * Builds the view models for one activity's screens and hands them to the activities. Each of the
 * thirty SwitchingProvider fields carries a fixed index from 0 to 29, and SwitchingProvider.get
 * switches on that index to assemble one model, mostly from the singleton AppComponent. For
 * indices 22 to 29 the last step is a factory call whose first argument is activityModule or
 * screenViewModelModule. The inject methods give each activity its provider wrapped in
 * InjectedProvider through BaseActivity_MembersInjector.injectViewModelFactory, and
 * BookingActivity also gets a MenuViewModel built on the spot. getViewModelFactoryMap and
 * fragmentComponentBuilder pass the singleton and retained components on to other builders, and
 * the companion holds three provider accessors and two use-case builders that the switch calls.
 */
package app.injection

import androidx.compose.ui.platform.j2_2
import app.about.AboutViewModel
import app.aboutnav.AboutNavigator
import app.accounts.AccountUseCase
import app.analytics.AnalyticsTracker
import app.appinfo.AppVersionProvider
import app.auth.LoginUseCase
import app.availability.AvailabilityUseCase
import app.booking.support.BookingViewModel
import app.bookinginfo.BookingInfoUseCase
import app.buildinfo.BuildInfoProvider
import app.config.ConfigurationUseCase
import app.confirmation.BookingConfirmationViewModel
import app.contexts.ApplicationModule
import app.coupons.CouponsViewModel
import coupons.CouponsNavigator
import app.currency.CurrencyFormatter
import app.destinations.DestinationUseCase
import app.device.DeviceInfoProvider
import app.di.DiModule
import app.farequotes.FareQuoteUseCase
import app.fares.FareCalculationUseCase
import app.fares.FareRequestBuilder
import app.favouriteactions.FavouriteActionsViewModel
import app.favourites.AddFavouriteFlowViewModel
import app.favourites.FavouritesViewModel
import app.favouritesdomain.FavouritesUseCase
import app.feesdomain.FeesUseCase
import app.flags.FeatureFlagUseCase
import app.fleets.FleetLookupUseCase
import app.fleets.FleetsUseCase
import app.flights.FlightInfoUseCase
import app.flownav.SettingsNavigator
import app.history.HistoryTabViewModel
import historydetails.HistoryDetailsViewModel
import mm.DiscountFormatterImpl
import qa.AddressFormatterImpl
import app.launcher.ReceiptViewModel
import app.launchnav.LaunchCoordinatorAdapter
import app.lifecycle.HiltViewModelFactories
import calvotia.LoginViewModel
import app.loginnav.LoginNavigator
import app.menu.MenuViewModel
import app.config.AppConfig
import app.links.FaqUrlProvider
import jo.NavigatorImpl
import tl.PromoCodesFeature
import app.modules.*
import app.modules.GoBackFunction
import app.booking.navigation.*
import app.booking.navigation2.*
import app.net.NetworkClient
import app.notes.DriverNotesUseCase
import app.ui.toolbar.ToolbarViewModel as OnboardingViewModel
import app.payment.PaymentViewModel
import app.paymentmethods.PaymentMethodsFilter
import app.paymentmethods.PaymentMethodsState
import app.paymentmethods.PaymentMethodsUseCase
import app.paymentrules.AccountPaymentRule
import app.paymentrules.CardPaymentRule
import app.paymentrules.CashPaymentRule
import app.paymentrules.PaymentRule
import app.paymentrules.PaymentRules
import app.paymentrules.ScheduledPaymentRule
import app.payments.AddCardViewModel
import app.payments.EditCardViewModel
import app.payments.ManagePaymentMethodsViewModel
import payment.AddCardNavigator
import payment.EditCardNavigator
import app.pickup.PickupLocationUseCase
import app.pickuptime.PickupTimeValidator
import app.platform.BuildTypeChecker
import app.preferences.BookingPreferencesUseCase
import app.pricing.PriceQuoteUseCase
import app.profile.ProfileScreenViewModel
import app.promotions.PromotionsUseCase
import app.providers.DiscountPolicy
import app.providers.DispatcherFactory
import app.providers.TrackingModule
import app.providers.UiModuleFormatters
import app.providers.UiModuleProviders
import app.questions.QuestionsViewModel
import app.questionsnav.QuestionsNavigator
import app.resources.ContactProvider
import app.settings.SettingsViewModel
import app.support.SupportApi
import app.support.SupportRemoteDataSource
import app.supportdata.SupportRepository
import app.supportdomain.SupportUseCase
import app.timesource.CurrentTimeSource
import app.timing.TimeProvider
import app.tips.TipsViewModel
import feestooltip.FeesTooltipViewModel as TripPrebookingViewModel
import app.tripsummary.TripSummaryViewModel
import app.vehicleselection.VehicleSelectionUseCase
import app.viewmodels.ScreenViewModelModule
import app.wallet.PaymentSelectionUseCase
import routing.GoToPaymentFunction
import com.google.common.collect.n_2
import com.belronex.core.domain.usecase.consumerSdk.ConsumerSdkUseCaseImpl
import analytics.AnalyticsTrackerImpl
import booknow.BookNowHelper
import cabs.CabRepositoryImpl
import errors.ErrorReporterImpl
import fallback.AddressFallbackUseCaseImpl
import fares.FareRepositoryImpl
import geocoding.ReverseGeocoderImpl
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import location.GetLocationUseCaseImpl
import lookup.EtaLookupStore
import nearby.NearbyDriversUseCaseImpl
import pickupeta.PickupEtaCache
import settings.SettingsStoreImpl
import tracking.EventTrackerImpl
import com.belronex.passengerapp.presentation.base.BaseActivity_MembersInjector
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import com.belronex.passengerapp.presentation.screens.menu.about.presentation.AboutActivity
import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.EditCardFlowActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity
import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity
import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity
import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity

/**
 * Holds four collaborators fixed at construction. singletonComponent feeds every provider branch,
 * and activityRetainedComponent goes only to the view-model and fragment builders.
 * screenViewModelModule is read only by indices 24 and 25, and activityModule only by indices 22,
 * 23 and 26 to 29.
 */
class ActivityComponentImpl(
    val singletonComponent: AppComponent,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val screenViewModelModule: ScreenViewModelModule,
    val activityModule: ActivityModule
) : ActivityComponent() {
    /**
     * Refers to this same object. Its only use is as the activity argument that
     * fragmentComponentBuilder passes to FragmentComponentBuilder.
     */
    val selfComponent: ActivityComponentImpl = this

    /**
     * Each provider is created during construction with this component and a literal index. The
     * index alone picks the branch in SwitchingProvider.get, so a field name and the model it
     * yields line up only through that number. Index 0 builds HistoryTabViewModel, which
     * HistoryActivity receives. The fields are var and typed SwitchingProvider<*>, so nothing
     * checks what a reassigned field would build.
     */
    var historyProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 0)

    /**
     * Index 1 builds BookingViewModel. It reaches BookingActivity only through bookingInjector,
     * which casts this field to DiModule<BookingViewModel>.
     */
    var bookingProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 1)

    /**
     * Index 2 builds CouponsViewModel, given to ManageCouponsFlowActivity.
     */
    var couponsProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 2)

    /**
     * Index 3 builds AddFavouriteFlowViewModel, given to AddFavouriteFlowActivity.
     */
    var addFavouriteProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 3)

    /**
     * Index 4 builds FavouritesViewModel, given to ManageFavouritesFlowActivity.
     */
    var manageFavouritesProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 4)

    /**
     * Index 5 builds ReceiptViewModel, and LauncherActivity is the activity that receives this
     * provider.
     */
    var launcherProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 5)

    /**
     * Index 6 builds LoginViewModel, given to LoginActivity.
     */
    var loginProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 6)

    /**
     * Index 7 builds AboutViewModel, given to AboutActivity.
     */
    var aboutProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 7)

    /**
     * Index 8 builds the type imported as OnboardingViewModel, an alias for
     * app.ui.toolbar.ToolbarViewModel. OnboardingActivity receives it.
     */
    var onboardingProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 8)

    /**
     * Index 9 builds AddCardViewModel, given to AddCardFlowActivity.
     */
    var addCardProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 9)

    /**
     * Index 10 builds EditCardViewModel, given to EditCardFlowActivity.
     */
    var editCardProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 10)

    /**
     * Index 11 builds ManagePaymentMethodsViewModel, given to ManagePaymentMethodsFlowActivity.
     */
    var paymentMethodsProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 11)

    /**
     * Index 12 builds ProfileScreenViewModel, given to ProfileActivity.
     */
    var profileProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 12)

    /**
     * Index 13 builds QuestionsViewModel, given to QuestionsFlowActivity.
     */
    var questionsProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 13)

    /**
     * Index 14 builds SettingsViewModel, given to SettingsActivity.
     */
    var settingsProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 14)

    /**
     * Index 15 builds TipsViewModel, given to TipsActivity. This is the last index that an inject
     * method in this class hands to an activity.
     */
    var tipsProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 15)

    /**
     * Index 16 builds the type imported as TripPrebookingViewModel, an alias for
     * feestooltip.FeesTooltipViewModel. This provider and the ones after it are not passed to any
     * inject method here.
     */
    var tripPrebookingProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 16)

    /**
     * Index 17 builds TripSummaryViewModel. Callers holding the component read it through
     * tripSummaryProviderOf.
     */
    var tripSummaryProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 17)

    /**
     * Index 18 builds HistoryDetailsViewModel.
     */
    var historyDetailsProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 18)

    /**
     * Index 19 builds FavouriteActionsViewModel.
     */
    var favouriteActionsProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 19)

    /**
     * Index 20 builds PaymentViewModel. It is exposed through paymentProviderOf.
     */
    var paymentProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 20)

    /**
     * Index 21 builds BookingConfirmationViewModel. It is exposed through confirmationProviderOf.
     */
    var confirmationProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 21)

    /**
     * Index 22 yields whatever RideViewModelFactory.createBookingSummaryViewModel returns.
     */
    var bookingSummaryProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 22)

    /**
     * Index 23 yields whatever ScheduleViewModelFactory.createScheduleViewModel returns.
     */
    var scheduleProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 23)

    /**
     * Index 24 yields what TrackingModule.provideTrackingService builds from
     * screenViewModelModule.
     */
    var fareProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 24)

    /**
     * Index 25 yields TripViewModelFactory.createEtaViewModel's result.
     */
    var etaProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 25)

    /**
     * Index 26 yields TripViewModelFactory.createSupportViewModel's result.
     */
    var supportProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 26)

    /**
     * Index 27 yields TripViewModelFactory.createSettingsMenuViewModel's result.
     */
    var settingsMenuProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 27)

    /**
     * Index 28 yields RideViewModelFactory.createNotificationViewModel's result.
     */
    var notificationProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 28)

    /**
     * Index 29 yields MapViewModelFactory.createMapViewModel's result. It is the highest index the
     * switch handles.
     */
    var mapProvider: SwitchingProvider<*> = SwitchingProvider<Any>(singletonComponent, this, 29)

    /**
     * Returns a new InternalFactory on every call, keyed by three fully qualified view-model class
     * names. The keys are plain strings rather than class references, so the compiler does not
     * catch a rename or move of one of those classes. Any such change has to be mirrored in these
     * strings by hand.
     */
    override fun getViewModelFactoryMap(): HiltViewModelFactories.InternalFactory {
        val viewModelKeys = n_2.l(3,
            "com.belronex.passengerapp.presentation.screens.tipPostTrip.components.customtiminputdialogviewmodel.CustomTipInputDialogViewModel",
            "com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.PaymentPickerDialogViewModel",
            "com.belronex.passengerapp.presentation.screens.menu.shareLiveLocation.ShareLiveLocationScreenViewModel")
        val retainedComponent = activityRetainedComponent
        val component = singletonComponent
        // The view-model component builder receives only the singleton and retained components.
        // This activity component and its two modules are not handed to it.
        val viewModelComponentBuilder = ViewModelComponentBuilder(component, retainedComponent)
        return HiltViewModelFactories.InternalFactory(viewModelKeys, viewModelComponentBuilder)
    }

    /**
     * ProfileActivity gets the index 12 provider wrapped in InjectedProvider. Like every inject
     * method except the booking one, this makes a single call to injectViewModelFactory.
     */
    override fun injectProfileActivity(profileActivity: ProfileActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(profileActivity, InjectedProvider(profileProvider))
    }

    /**
     * LauncherActivity is paired with index 5, so the factory it receives yields ReceiptViewModel.
     */
    override fun injectLauncherActivity(launcherActivity: LauncherActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(launcherActivity, InjectedProvider(launcherProvider))
    }

    /**
     * ManagePaymentMethodsFlowActivity is paired with index 11.
     */
    override fun injectManagePaymentMethodsFlowActivity(managePaymentMethodsFlowActivity: ManagePaymentMethodsFlowActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(managePaymentMethodsFlowActivity, InjectedProvider(paymentMethodsProvider))
    }

    /**
     * AboutActivity is paired with index 7. That branch assembles the about navigator and the
     * version and build info providers.
     */
    override fun injectAboutActivity(aboutActivity: AboutActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(aboutActivity, InjectedProvider(aboutProvider))
    }

    /**
     * AddCardFlowActivity is paired with index 9.
     */
    override fun injectAddCardFlowActivity(addCardFlowActivity: AddCardFlowActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(addCardFlowActivity, InjectedProvider(addCardProvider))
    }

    /**
     * ManageFavouritesFlowActivity is paired with index 4, which builds FavouritesViewModel.
     */
    override fun injectManageFavouritesFlowActivity(manageFavouritesFlowActivity: ManageFavouritesFlowActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(manageFavouritesFlowActivity, InjectedProvider(manageFavouritesProvider))
    }

    /**
     * HistoryActivity is paired with index 0.
     */
    override fun injectHistoryActivity(historyActivity: HistoryActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(historyActivity, InjectedProvider(historyProvider))
    }

    /**
     * Unlike the other inject methods, this one does two things in order. It first sets the
     * view-model factory through bookingInjector, then builds a MenuViewModel and stores it in the
     * activity's menuViewModel property. Every call builds a new MenuViewModel and a new
     * NavigatorImpl and replaces whatever the property held. The menu model is made with its
     * constructor, not obtained from the factory set just before.
     */
    override fun injectBookingActivity(bookingActivity: BookingActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(bookingActivity, bookingInjector())
        val component = singletonComponent
        // The Application comes from the singleton's appContext, the same way every provider
        // branch gets it.
        val application = ApplicationModule.provideApplication(component.appContext)
        val contextProvider = component.contextProviderProvider.get()
        val menuCoordinator = component.createMenuCoordinator()
        // FaqUrlProvider receives an AppConfig constructed right here, not one supplied by the
        // singleton component.
        val urlProvider = FaqUrlProvider(application, AppConfig())
        // The menu navigator opens the menu's screens from the activity the context provider
        // holds at the time, not from the Application passed to MenuViewModel.
        val menuItemsBuilder = NavigatorImpl(contextProvider, menuCoordinator, urlProvider)
        // The user profile use case comes from a static AppComponent helper that takes the
        // component as its argument. The analytics use case on the next line comes from an
        // instance method instead.
        val userProfileUseCase = AppComponent.createUserProfileUseCase(component)
        val analyticsUseCase = component.createAnalyticsUseCase()
        // The remote settings are read twice: for the promo codes switch here and through the
        // configuration repository passed raw.
        val configurationUseCase = PromoCodesFeature(component.remoteConfigurationProvider.get())
        val configurationRepository = component.configurationRepositoryProvider.get()
        // The property is assigned directly, so each injection overwrites it. The six arguments
        // follow the constructor's order: application, menu navigator, user profile, analytics,
        // promo codes feature, configuration repository.
        bookingActivity.menuViewModel = MenuViewModel(application, menuItemsBuilder, userProfileUseCase, analyticsUseCase,
            configurationUseCase, configurationRepository)
    }

    /**
     * ManageCouponsFlowActivity is paired with index 2.
     */
    override fun injectManageCouponsFlowActivity(manageCouponsFlowActivity: ManageCouponsFlowActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(manageCouponsFlowActivity, InjectedProvider(couponsProvider))
    }

    /**
     * TipsActivity is paired with index 15.
     */
    override fun injectTipsActivity(tipsActivity: TipsActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(tipsActivity, InjectedProvider(tipsProvider))
    }

    /**
     * LoginActivity is paired with index 6.
     */
    override fun injectLoginActivity(loginActivity: LoginActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(loginActivity, InjectedProvider(loginProvider))
    }

    /**
     * AddFavouriteFlowActivity is paired with index 3.
     */
    override fun injectAddFavouriteFlowActivity(addFavouriteFlowActivity: AddFavouriteFlowActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(addFavouriteFlowActivity, InjectedProvider(addFavouriteProvider))
    }

    /**
     * OnboardingActivity is paired with index 8, whose model is the aliased ToolbarViewModel.
     */
    override fun injectOnboardingActivity(onboardingActivity: OnboardingActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(onboardingActivity, InjectedProvider(onboardingProvider))
    }

    /**
     * QuestionsFlowActivity is paired with index 13.
     */
    override fun injectQuestionsFlowActivity(questionsFlowActivity: QuestionsFlowActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(questionsFlowActivity, InjectedProvider(questionsProvider))
    }

    /**
     * SettingsActivity is paired with index 14.
     */
    override fun injectSettingsActivity(settingsActivity: SettingsActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(settingsActivity, InjectedProvider(settingsProvider))
    }

    /**
     * EditCardFlowActivity is paired with index 10.
     */
    override fun injectEditCardFlowActivity(editCardFlowActivity: EditCardFlowActivity) {
        BaseActivity_MembersInjector.injectViewModelFactory(editCardFlowActivity, InjectedProvider(editCardProvider))
    }

    /**
     * Returns a new builder on every call. It carries the singleton, the retained component and
     * this activity component, so each fragment component made from it is tied to this activity's
     * component.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder {
        return FragmentComponentBuilder(singletonComponent, activityRetainedComponent, selfComponent)
    }

    /**
     * The cast from SwitchingProvider<*> to DiModule<BookingViewModel> is unchecked. It holds
     * because bookingProvider is created with index 1, which builds BookingViewModel. Because of
     * type erasure the cast itself never fails at run time. If the var were reassigned to a
     * provider with another index, a ClassCastException would appear only where the built value is
     * used as a BookingViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    fun bookingInjector(): InjectedProvider<BookingViewModel> {
        return InjectedProvider(bookingProvider as DiModule<BookingViewModel>)
    }

    /**
     * Static helpers for code holding a component reference. createPaymentSelection and
     * createSupportUseCase are also called from inside SwitchingProvider.get, which passes its own
     * activity component.
     */
    companion object {
        /**
         * Returns the field's current value, so a reassigned tripSummaryProvider is what callers
         * get.
         */
        @JvmStatic
        fun tripSummaryProviderOf(component: ActivityComponentImpl): SwitchingProvider<*> {
            return component.tripSummaryProvider
        }

        /**
         * Builds a new PaymentSelectionUseCase on each call from four singleton pieces: the
         * pricing repository, the payment methods selection use case, the location repository and
         * the payment options use case. Indices 17, 21 and 25 each call it, so those models do not
         * share one use case instance.
         */
        @JvmStatic
        fun createPaymentSelection(component: ActivityComponentImpl): PaymentSelectionUseCase {
            val singleton = component.singletonComponent
            return PaymentSelectionUseCase(singleton.createPricingRepository(),
                AppComponent.createPaymentMethodsSelectionUseCase(singleton), singleton.provideLocationRepository(),
                AppComponent.createPaymentOptionsUseCase(singleton))
        }

        /**
         * Returns the index 21 provider as it currently stands.
         */
        @JvmStatic
        fun confirmationProviderOf(component: ActivityComponentImpl): SwitchingProvider<*> {
            return component.confirmationProvider
        }

        /**
         * Builds the support stack from the bottom up on each call. It takes the Retrofit builder
         * from the singleton, creates a NetworkClient for the SupportApi interface, then wraps it
         * in the remote data source, the repository and the use case in turn. Index 28 calls this
         * once for every notification model it builds.
         */
        @JvmStatic
        fun createSupportUseCase(component: ActivityComponentImpl): SupportUseCase {
            val retrofitBuilder = component.singletonComponent.retrofitBuilderProvider.get()
            val networkClient = NetworkClient<SupportApi>(SupportApi::class.java, retrofitBuilder)
            val remoteDataSource = SupportRemoteDataSource(networkClient)
            val repository = SupportRepository(remoteDataSource)
            return SupportUseCase(repository)
        }

        /**
         * Returns the index 20 provider as it currently stands.
         */
        @JvmStatic
        fun paymentProviderOf(component: ActivityComponentImpl): SwitchingProvider<*> {
            return component.paymentProvider
        }
    }

    /** Builds a new instance of the dependency bound to [id] on every [get] call. */
    class SwitchingProvider<T>(
        val singletonComponent: AppComponent,
        val activityComponent: ActivityComponentImpl,
        val id: Int
    ) : DiModule<T> {

        /**
         * Every branch casts its result to T. T is erased at run time, so the cast cannot fail
         * inside get, and a provider whose T does not match its index fails only where the caller
         * uses the value. All providers in this class are created as SwitchingProvider<Any>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Both locals are read in the branches. singleton supplies almost every dependency,
            // and activity supplies its two modules and is the argument to the companion builders.
            val activity = activityComponent
            val singleton = singletonComponent
            // Indices 0 to 29 each have a branch. Any other id reaches the final else, which
            // throws an AssertionError carrying the id; no provider in this class is created with
            // such an id.
            return when (id) {
                // HistoryTabViewModel gets its navigation through HistoryCoordinatorRef. That
                // reference wraps the booking coordinator returned by createBookingCoordinator for
                // this call.
                0 -> {
                    // Every branch of the switch obtains the Application this way from the
                    // singleton's appContext.
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    // bridaTorParams is created by AppComponent.createBridaTorParams in indices 0
                    // to 6 and 8 to 15. The other branches do not take it.
                    val bridaTorParams = AppComponent.createBridaTorParams(singleton)
                    val bookingCoordinator = singleton.createBookingCoordinator()
                    HistoryTabViewModel(application, bridaTorParams, HistoryCoordinatorRef(bookingCoordinator)) as T
                }
                // Assembles the booking screen's model inline: the pickup lookups are built here,
                // the bookings in progress, location, configuration and consumer SDK pieces come
                // from the singleton (activity.singletonComponent is the same object as singleton).
                1 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bridaTorParams = AppComponent.createBridaTorParams(singleton)
                    val activitySingleton = activity.singletonComponent
                    val fetchBookingsInProgressUseCase = singleton.fetchBookingsInProgressUseCaseProvider.get()
                    val locationRepository = singleton.provideLocationRepository()
                    // One bookingNavigator backs four callbacks of the booking screen: start, go
                    // back, app settings and location settings.
                    val bookingNavigator = AppComponent.createBookingNavigator(singleton)
                    val analyticsUseCase = singleton.createAnalyticsUseCase()
                    val configurationRepository = singleton.configurationRepositoryProvider.get()
                    val consumerSdkUseCase = ConsumerSdkUseCaseImpl(activitySingleton.consumerSdkRepositoryProvider.get())
                    // Many parameters are objects constructed here with no arguments: nearby
                    // drivers, settings store, error reporter, address fallback, fare repository,
                    // ETA store, pickup ETA cache, analytics tracker and book-now helper. The
                    // Retrofit builder provider is queried twice, for the reverse geocoder and the
                    // cab repository. The analytics use case is cast to EventTrackerImpl, so get
                    // throws ClassCastException if createAnalyticsUseCase returns another type.
                    // The location-settings lambda hands its continuation to the relay's invoke.
                    // It suspends only if invoke returns the suspended marker.
                    BookingViewModel(
                        application,
                        bridaTorParams,
                        StartFunction(bookingNavigator),
                        NearbyDriversUseCaseImpl(),
                        fetchBookingsInProgressUseCase,
                        SettingsStoreImpl(),
                        ErrorReporterImpl(),
                        AddressFallbackUseCaseImpl(),
                        GetLocationUseCaseImpl(application, locationRepository),
                        ReverseGeocoderImpl(singleton.retrofitBuilderProvider.get()),
                        FareRepositoryImpl(),
                        CabRepositoryImpl(singleton.retrofitBuilderProvider.get()),
                        GoBackFunction(bookingNavigator),
                        GoToAppSettingsReference(bookingNavigator)::invoke,
                        { suspendCoroutineUninterceptedOrReturn<Unit> { GoToLocationSettingsRelayReference(bookingNavigator).invoke(it) } },
                        EtaLookupStore(),
                        PickupEtaCache(),
                        analyticsUseCase as EventTrackerImpl,
                        AnalyticsTrackerImpl(),
                        locationRepository,
                        BookNowHelper(),
                        configurationRepository,
                        consumerSdkUseCase
                    ) as T
                }
                // CouponsViewModel navigates through coupons.CouponsNavigatorImpl, which is built
                // here over the singleton's context provider.
                2 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bridaTorParams = AppComponent.createBridaTorParams(singleton)
                    val contextProvider = singleton.contextProviderProvider.get()
                    CouponsViewModel(application, bridaTorParams,
                        NavigateToCouponsFunction(coupons.CouponsNavigatorImpl(contextProvider))) as T
                }
                // AddFavouriteFlowViewModel starts its flow through StartRideFunction over the
                // add-favourite navigator from AppComponent.
                3 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bridaTorParams = AppComponent.createBridaTorParams(singleton)
                    val addFavouriteNavigator = AppComponent.createAddFavouriteNavigator(singleton)
                    AddFavouriteFlowViewModel(application, bridaTorParams, StartRideFunction(addFavouriteNavigator)) as T
                }
                // FavouritesViewModel starts its flow through StartManageFavouritesFunction over
                // the manage-favourites navigator from AppComponent.
                4 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bridaTorParams = AppComponent.createBridaTorParams(singleton)
                    val manageFavouritesNavigator = AppComponent.createManageFavouritesNavigator(singleton)
                    FavouritesViewModel(application, bridaTorParams,
                        StartManageFavouritesFunction(manageFavouritesNavigator)) as T
                }
                // Index 5 pairs the launch coordinator, wrapped in StartFlowReference, with an
                // AnalyticsTracker. The tracker is assembled here from a DeviceInfoProvider over
                // the context provider and the singleton's analytics data source.
                5 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bridaTorParams = AppComponent.createBridaTorParams(singleton)
                    val launchCoordinator = singleton.createLaunchCoordinator()
                    val deviceInfoProvider = DeviceInfoProvider(singleton.contextProviderProvider.get())
                    val analyticsTracker = AnalyticsTracker(deviceInfoProvider, singleton.analyticsDataSourceProvider.get())
                    ReceiptViewModel(application, bridaTorParams, StartFlowReference(launchCoordinator),
                        analyticsTracker) as T
                }
                // LoginUseCase is layered from the auth repository and the credentials repository,
                // plus an AccountUseCase over the user API and the current account repository.
                // createLaunchCoordinator is called twice, once for the navigator's adapter and
                // once for the delivery-dismissal callback. Whether both calls give one object
                // depends on that method. The single loginNavigator backs both the login-complete
                // and the pre-booking-update callbacks.
                6 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val authRepository = singleton.authRepositoryProvider.get()
                    val credentialsRepository = singleton.createCredentialsRepository()
                    val userApi = singleton.createUserApi()
                    val accountUseCase = AccountUseCase(userApi, singleton.currentAccountRepositoryProvider.get())
                    val loginUseCase = LoginUseCase(authRepository, credentialsRepository, accountUseCase)
                    val launchCoordinator = singleton.createLaunchCoordinator()
                    val loginNavigator = LoginNavigator(singleton.contextProviderProvider.get(),
                        LaunchCoordinatorAdapter(launchCoordinator))
                    val dismissLaunchCoordinator = singleton.createLaunchCoordinator()
                    val bridaTorParams = AppComponent.createBridaTorParams(singleton)
                    val analyticsUseCase = singleton.createAnalyticsUseCase()
                    LoginViewModel(
                        application,
                        loginUseCase,
                        OnLoginCompleteReference(loginNavigator),
                        bridaTorParams,
                        analyticsUseCase,
                        OnDeliveryOrderDismissedReference(dismissLaunchCoordinator),
                        OnPreBookingUpdateSucceededReference(loginNavigator)
                    ) as T
                }
                // The context provider is fetched three times: for the version provider's context,
                // for the navigator and for the contact provider's context. The application info
                // repository is fetched twice, for the version and build info providers. The
                // single aboutNavigator backs four callbacks: open URL, open link, send email and
                // the navigator reference.
                7 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val analyticsUseCase = singleton.createAnalyticsUseCase()
                    val privacyPolicyUrl = AppComponent.providePrivacyPolicyUrl(singleton)
                    val termsOfServiceUrl = AppComponent.provideTermsOfServiceUrl(singleton)
                    val contextProvider = singleton.contextProviderProvider.get()
                    val applicationInfoRepository = singleton.applicationInfoRepositoryProvider.get()
                    val buildTypeChecker = BuildTypeChecker()
                    // AppVersionProvider receives the Context the provider holds when this branch
                    // runs, along with a BuildTypeChecker constructed here.
                    val appVersionProvider = AppVersionProvider(contextProvider.getContext(), applicationInfoRepository,
                        buildTypeChecker)
                    val buildInfoProvider = BuildInfoProvider(singleton.applicationInfoRepositoryProvider.get())
                    val navigatorContextProvider = singleton.contextProviderProvider.get()
                    val urlProvider = singleton.createUrlProvider()
                    val contactProvider = ContactProvider(singleton.contextProviderProvider.get().getContext())
                    val aboutNavigator = AboutNavigator(navigatorContextProvider, urlProvider, contactProvider)
                    AboutViewModel(
                        application,
                        analyticsUseCase,
                        OpenUrlReference(aboutNavigator),
                        OpenLinkReference(aboutNavigator),
                        SendEmailReference(aboutNavigator),
                        privacyPolicyUrl,
                        termsOfServiceUrl,
                        appVersionProvider,
                        buildInfoProvider,
                        NavigatorReference(aboutNavigator)
                    ) as T
                }
                // OnboardingViewModel is the import alias for app.ui.toolbar.ToolbarViewModel. Its
                // one callback runs through the onboarding coordinator from AppComponent.
                8 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bridaTorParams = AppComponent.createBridaTorParams(singleton)
                    val onboardingCoordinator = AppComponent.createOnboardingCoordinator(singleton)
                    OnboardingViewModel(application, bridaTorParams, OnboardingFunction(onboardingCoordinator)) as T
                }
                // The add-card navigator, payment.AddCardNavigatorImpl, is built here over the
                // context provider and wrapped in AddCardFunction.
                9 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bridaTorParams = AppComponent.createBridaTorParams(singleton)
                    val contextProvider = singleton.contextProviderProvider.get()
                    AddCardViewModel(application, bridaTorParams, AddCardFunction(payment.AddCardNavigatorImpl(contextProvider))) as T
                }
                // The edit-card navigator, payment.EditCardNavigatorImpl, is built here over the
                // context provider and wrapped in StartCardFunction.
                10 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bridaTorParams = AppComponent.createBridaTorParams(singleton)
                    val contextProvider = singleton.contextProviderProvider.get()
                    EditCardViewModel(application, bridaTorParams,
                        StartCardFunction(payment.EditCardNavigatorImpl(contextProvider))) as T
                }
                // The payment methods navigator comes from AppComponent and is wrapped in
                // GoToPaymentMethodsFunction.
                11 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bridaTorParams = AppComponent.createBridaTorParams(singleton)
                    val paymentMethodsNavigator = AppComponent.createPaymentMethodsNavigator(singleton)
                    ManagePaymentMethodsViewModel(application, bridaTorParams,
                        GoToPaymentMethodsFunction(paymentMethodsNavigator)) as T
                }
                // The profile navigator comes from AppComponent and reaches the model as
                // StartPaymentFunction.
                12 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bridaTorParams = AppComponent.createBridaTorParams(singleton)
                    val profileNavigator = AppComponent.createProfileNavigator(singleton)
                    ProfileScreenViewModel(application, bridaTorParams, StartPaymentFunction(profileNavigator)) as T
                }
                // QuestionsNavigator is constructed here over the context provider and wrapped in
                // StartVehicleFunction.
                13 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bridaTorParams = AppComponent.createBridaTorParams(singleton)
                    val contextProvider = singleton.contextProviderProvider.get()
                    QuestionsViewModel(application, bridaTorParams,
                        StartVehicleFunction(QuestionsNavigator(contextProvider))) as T
                }
                // The same bridaTorParams object goes to both SettingsNavigator and
                // SettingsViewModel.
                14 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bridaTorParams = AppComponent.createBridaTorParams(singleton)
                    val contextProvider = singleton.contextProviderProvider.get()
                    val settingsNavigator = SettingsNavigator(contextProvider, bridaTorParams)
                    SettingsViewModel(application, bridaTorParams, StartBookingFunction(settingsNavigator)) as T
                }
                // The tips navigator comes from AppComponent and reaches the model as
                // StartDtFunction.
                15 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bridaTorParams = AppComponent.createBridaTorParams(singleton)
                    val tipsNavigator = AppComponent.createTipsNavigator(singleton)
                    TipsViewModel(application, bridaTorParams, StartDtFunction(tipsNavigator)) as T
                }
                // TripPrebookingViewModel is the alias for feestooltip.FeesTooltipViewModel. It
                // takes no bridaTorParams, only the fees-dismissed callback on the booking
                // coordinator and the prebooking tracker.
                16 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bookingCoordinator = singleton.createBookingCoordinator()
                    val prebookingTracker = AppComponent.createPrebookingTracker(singleton)
                    TripPrebookingViewModel(application, OnFeesDismissedFunction(bookingCoordinator), prebookingTracker) as T
                }
                // The user repository is requested five times and the location repository three
                // times through the create* methods, each request a separate call rather than one
                // shared local. Index 21 uses the provide* methods for the same inputs. The locals
                // are made in one order and passed to the constructor in its own, so a new
                // parameter has to be placed by its position there.
                17 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bookingCoordinator = singleton.createBookingCoordinator()
                    val fleetSelection = AppComponent.createFleetSelection(singleton)
                    val passengerInfoHelper = AppComponent.createPassengerInfoHelper(singleton)
                    val pickupTimeValidator = PickupTimeValidator(singleton.createUserRepository(),
                        singleton.createLocationRepository())
                    val vehicleSelectionUseCase = VehicleSelectionUseCase(singleton.createUserRepository(),
                        singleton.createLocationRepository(), DispatcherFactory.create(singleton.bookingModule))
                    val userRepository = singleton.createUserRepository()
                    val fleetsUseCase = FleetsUseCase(singleton.createUserRepository(),
                        singleton.currentFleetsRepositoryProvider.get(), singleton.createFleetSettingsRepository())
                    val bookingPreferencesUseCase = BookingPreferencesUseCase(singleton.createUserRepository())
                    val timeProvider = TimeProvider()
                    val configurationRepository = singleton.configurationRepositoryProvider.get()
                    val paymentHelper = AppComponent.createPaymentHelper(singleton)
                    val dateFormatter = UiModuleProviders.provideDateFormatter(singleton.uiModule)
                    // Booking info combines the active booking repository with the ride history
                    // repository.
                    val bookingInfoUseCase = BookingInfoUseCase(singleton.activeBookingRepositoryProvider.get(),
                        singleton.createRideHistoryRepository())
                    // This index takes the default payment options use case, whereas index 21
                    // calls createPaymentOptionsUseCase.
                    val paymentOptionsUseCase = AppComponent.createDefaultPaymentOptionsUseCase(singleton)
                    val locationRepository = singleton.createLocationRepository()
                    val analyticsUseCase = singleton.createAnalyticsUseCase()
                    val fareDisplay = AppComponent.createFareDisplay(singleton)
                    val prebookingPaymentAuthorizationUseCase = singleton.prebookingPaymentAuthorizationUseCaseProvider.get()
                    // Payment selection goes through the companion builder with the activity
                    // component, which gives this model its own PaymentSelectionUseCase.
                    val paymentSelectionUseCase = ActivityComponentImpl.createPaymentSelection(activity)
                    // The nine Summary* callbacks at the end all wrap the one bookingCoordinator
                    // created at the top of this branch.
                    TripSummaryViewModel(
                        application,
                        configurationRepository,
                        analyticsUseCase,
                        passengerInfoHelper,
                        bookingPreferencesUseCase,
                        userRepository,
                        bookingInfoUseCase,
                        fleetsUseCase,
                        timeProvider,
                        prebookingPaymentAuthorizationUseCase,
                        pickupTimeValidator,
                        vehicleSelectionUseCase,
                        locationRepository,
                        paymentSelectionUseCase,
                        paymentOptionsUseCase,
                        fleetSelection,
                        dateFormatter,
                        fareDisplay,
                        paymentHelper,
                        SummaryGoToPaymentFunction(bookingCoordinator),
                        SummaryGoToCancelFunction(bookingCoordinator),
                        SummaryGoToEditFlightInfoFunction(bookingCoordinator),
                        SummaryGoToSetViaAddressFunction(bookingCoordinator),
                        SummaryGoToEditVehicleSelectionFunction(bookingCoordinator),
                        SummaryOnUpdateSucceededFunction(bookingCoordinator),
                        SummaryGoToBookingAddressFunction(bookingCoordinator),
                        SummaryGoToElnoViaFunction(bookingCoordinator),
                        SummaryGoToRideCompletionFunction(bookingCoordinator)
                    ) as T
                }
                // History details: the repository and formatters are created anew for each view
                // model.
                18 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bookingCoordinator = singleton.createBookingCoordinator()
                    val uiModule = singleton.uiModule
                    val timeFormatter = UiModuleFormatters.provideTimeFormatter(uiModule)
                    // The date formatter is built here from java.time with a localized MEDIUM date
                    // style, not from the UI module like the time formatter above. ofLocalizedDate
                    // takes the default formatting locale at the moment it is called. The
                    // java.time formatter passed in therefore carries the locale current when this
                    // model is built.
                    val dateFormatter = mm.DateTimeFormatter(
                        java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM))
                    val configurationRepository = singleton.configurationRepositoryProvider.get()
                    // The discount and address formatters are constructed here with no arguments.
                    // The pricing callback runs through ShowPricingFunction on the booking
                    // coordinator.
                    HistoryDetailsViewModel(
                        application,
                        singleton.createHistoryRepository(),
                        DiscountFormatterImpl(),
                        AddressFormatterImpl(),
                        dateFormatter,
                        timeFormatter,
                        configurationRepository,
                        ShowPricingFunction(bookingCoordinator)
                    ) as T
                }
                // The add and remove callbacks both go to the same booking coordinator. The
                // favourites repository is wrapped in a FavouritesUseCase built here.
                19 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bookingCoordinator = singleton.createBookingCoordinator()
                    val favouritesUseCase = FavouritesUseCase(singleton.createFavouritesRepository())
                    val analyticsUseCase = singleton.createAnalyticsUseCase()
                    FavouriteActionsViewModel(application, AddFavouriteActionFunction(bookingCoordinator),
                        RemoveFavouriteActionFunction(bookingCoordinator), favouritesUseCase, analyticsUseCase) as T
                }
                // The whole fare calculation chain is built inline. The user repository is
                // requested five times, the location repository four times and the fees repository
                // twice, each request a separate call.
                20 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val fleetLookupUseCase = FleetLookupUseCase(singleton.provideUserRepository(),
                        singleton.createFleetSettingsRepository())
                    // Availability combines a fleet lookup, over the user and fleet settings
                    // repositories, with the pickup time rules.
                    val availabilityUseCase = AvailabilityUseCase(fleetLookupUseCase, singleton.createPickupTimeRules())
                    val bookingPreferencesUseCase = singleton.createBookingPreferencesUseCase()
                    val promotionsUseCase = PromotionsUseCase(singleton.createPromotionsRepository())
                    val bookingInfoUseCase = AppComponent.createBookingInfoUseCase(singleton)
                    val paymentMethodsUseCase = PaymentMethodsUseCase(singleton.provideUserRepository())
                    // This PaymentMethodsState takes the payment methods repository directly.
                    // Index 22 instead passes a PaymentMethodsFilter built on that repository and
                    // the configuration.
                    val paymentMethodsState = PaymentMethodsState(paymentMethodsUseCase,
                        singleton.createPaymentMethodsRepository())
                    val configurationRepository = singleton.configurationRepositoryProvider.get()
                    val corporateAccountsUseCase = AppComponent.createCorporateAccountsUseCase(singleton)
                    val pickupLocationUseCase = PickupLocationUseCase(singleton.provideUserRepository(),
                        singleton.provideLocationRepository())
                    val fareUserRepository = singleton.provideUserRepository()
                    // Only the cash and card rules are registered here, in that order. Index 22
                    // also adds the account and scheduled rules.
                    val paymentRules = PaymentRules(j2_2.T(arrayOf<PaymentRule>(CashPaymentRule(), CardPaymentRule())))
                    val couponsRepository = singleton.createCouponsRepository()
                    val walletRepository = singleton.createWalletRepository()
                    val currencyFormatter = CurrencyFormatter(singleton.contextProviderProvider.get().getContext())
                    // Price quotes here combine coupons, wallet, DiscountPolicy.DEFAULT and a
                    // CurrencyFormatter built on the context the provider holds now. Index 22
                    // takes createPriceQuoteUseCase from the singleton instead.
                    val priceQuoteUseCase = PriceQuoteUseCase(couponsRepository, walletRepository, DiscountPolicy.DEFAULT,
                        currencyFormatter)
                    val quoteLocationRepository = singleton.provideLocationRepository()
                    val fareQuoteLocationRepository = singleton.provideLocationRepository()
                    // FareRequestBuilder combines the user, fees and location repositories.
                    // FareQuoteUseCase pairs it with a location repository requested separately.
                    val fareRequestBuilder = FareRequestBuilder(singleton.provideUserRepository(),
                        singleton.createFeesRepository(), singleton.provideLocationRepository())
                    val fareQuoteUseCase = FareQuoteUseCase(fareQuoteLocationRepository, fareRequestBuilder)
                    val taxCalculator = singleton.createTaxCalculator()
                    val feesRepository = singleton.createFeesRepository()
                    val pricingRepository = singleton.createPricingRepository()
                    val currentFareRepository = singleton.currentFareRepositoryProvider.get()
                    // The nine inputs follow the constructor's order: user repository, payment
                    // rules, price quote, quote location repository, fare quote, tax calculator,
                    // fees, pricing and current fare. Index 22 passes the same shape with its own
                    // locals.
                    val fareCalculationUseCase = FareCalculationUseCase(fareUserRepository, paymentRules, priceQuoteUseCase,
                        quoteLocationRepository, fareQuoteUseCase, taxCalculator, feesRepository, pricingRepository,
                        currentFareRepository)
                    val paymentMethodsSelectionUseCase = AppComponent.createPaymentMethodsSelectionUseCase(singleton)
                    val receiptUseCase = AppComponent.createReceiptUseCase(singleton)
                    val analyticsUseCase = singleton.createAnalyticsUseCase()
                    val paymentHelper = AppComponent.createPaymentHelper(singleton)
                    val paymentNavigator = singleton.createPaymentNavigator()
                    val fleetSelection = AppComponent.createFleetSelection(singleton)
                    // The eight Payment* callbacks at the end all wrap the one paymentNavigator
                    // from createPaymentNavigator.
                    PaymentViewModel(
                        application,
                        availabilityUseCase,
                        bookingPreferencesUseCase,
                        promotionsUseCase,
                        bookingInfoUseCase,
                        paymentMethodsState,
                        corporateAccountsUseCase,
                        pickupLocationUseCase,
                        fareCalculationUseCase,
                        paymentMethodsSelectionUseCase,
                        receiptUseCase,
                        configurationRepository,
                        analyticsUseCase,
                        paymentHelper,
                        fleetSelection,
                        PaymentGoBackFunction(paymentNavigator),
                        PaymentOpenAddCardFunction(paymentNavigator),
                        PaymentOpenCouponsFunction(paymentNavigator),
                        PaymentConfirmFunction(paymentNavigator),
                        PaymentOpenCorporateFunction(paymentNavigator),
                        PaymentOpenHelpFunction(paymentNavigator),
                        PaymentOpenWalletFunction(paymentNavigator),
                        PaymentOpenTipsFunction(paymentNavigator)
                    ) as T
                }
                // Booking confirmation takes nearly the same inputs as the trip summary at index
                // 17. Here it takes an analytics reporter instead of the analytics use case, and
                // bookingNavigator references instead of coordinator ones (GoToElnoViaReference
                // takes the history coordinator).
                21 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val bookingNavigator = AppComponent.createBookingNavigator(singleton)
                    val fleetSelection = AppComponent.createFleetSelection(singleton)
                    val passengerInfoHelper = AppComponent.createPassengerInfoHelper(singleton)
                    // Unlike index 17, the user and location repositories here come from the
                    // provide* methods.
                    val pickupTimeValidator = PickupTimeValidator(singleton.provideUserRepository(),
                        singleton.provideLocationRepository())
                    val vehicleSelectionUseCase = VehicleSelectionUseCase(singleton.provideUserRepository(),
                        singleton.provideLocationRepository(), DispatcherFactory.create(singleton.bookingModule))
                    val userRepository = singleton.provideUserRepository()
                    // Fleets, booking preferences and booking info come from helper calls here,
                    // rather than being constructed inline as at index 17.
                    val fleetsUseCase = AppComponent.createFleetsUseCase(singleton)
                    val bookingPreferencesUseCase = singleton.createBookingPreferencesUseCase()
                    val timeProvider = TimeProvider()
                    val configurationRepository = singleton.configurationRepositoryProvider.get()
                    val paymentHelper = AppComponent.createPaymentHelper(singleton)
                    val dateFormatter = UiModuleProviders.provideDateFormatter(singleton.uiModule)
                    val bookingInfoUseCase = AppComponent.createBookingInfoUseCase(singleton)
                    val locationRepository = singleton.provideLocationRepository()
                    // This index calls createPaymentOptionsUseCase, whereas index 17 takes the
                    // default payment options use case.
                    val paymentOptionsUseCase = AppComponent.createPaymentOptionsUseCase(singleton)
                    val analyticsReporter = AppComponent.createAnalyticsReporter(singleton)
                    val fareDisplay = AppComponent.createFareDisplay(singleton)
                    val prebookingPaymentAuthorizationUseCase = singleton.prebookingPaymentAuthorizationUseCaseProvider.get()
                    val paymentSelectionUseCase = ActivityComponentImpl.createPaymentSelection(activity)
                    // Eight of the nine callbacks wrap the bookingNavigator from the top of the
                    // branch. GoToElnoViaReference instead receives a booking coordinator created
                    // inside the argument list.
                    BookingConfirmationViewModel(
                        application,
                        configurationRepository,
                        analyticsReporter,
                        passengerInfoHelper,
                        bookingPreferencesUseCase,
                        userRepository,
                        bookingInfoUseCase,
                        fleetsUseCase,
                        timeProvider,
                        prebookingPaymentAuthorizationUseCase,
                        pickupTimeValidator,
                        vehicleSelectionUseCase,
                        locationRepository,
                        paymentSelectionUseCase,
                        paymentOptionsUseCase,
                        fleetSelection,
                        dateFormatter,
                        fareDisplay,
                        paymentHelper,
                        GoToPaymentFunction(bookingNavigator),
                        GoToCancelFunction(bookingNavigator),
                        GoToEditPrebookingFlightInfoFunction(bookingNavigator),
                        GoToSetViaAddressFunction(bookingNavigator),
                        GoToEditPrebookingVehicleSelectionFunction(bookingNavigator),
                        OnPreBookingUpdateSucceededFunction(bookingNavigator),
                        GoToBookingAddressFunction(bookingNavigator),
                        GoToElnoViaReference(singleton.createBookingCoordinator()),
                        GoToRideCompletionFunction(bookingNavigator)
                    ) as T
                }
                // Everything is handed to RideViewModelFactory.createBookingSummaryViewModel with
                // activityModule as its first argument. The last nine inputs are created inside
                // the argument list itself.
                22 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val rideRequestUseCase = AppComponent.createRideRequestUseCase(singleton)
                    val pickupTimeRules = singleton.createPickupTimeRules()
                    val fleetsUseCase = AppComponent.createFleetsUseCase(singleton)
                    val paymentMethodsUseCase = PaymentMethodsUseCase(singleton.provideUserRepository())
                    val configurationRepository = singleton.configurationRepositoryProvider.get()
                    val paymentMethodsFilter = PaymentMethodsFilter(singleton.createPaymentMethodsRepository(),
                        configurationRepository)
                    // PaymentMethodsState here receives the filter rather than the raw repository.
                    val paymentMethodsState = PaymentMethodsState(paymentMethodsUseCase, paymentMethodsFilter)
                    val corporateAccountsUseCase = AppComponent.createCorporateAccountsUseCase(singleton)
                    val bookingValidationUseCase = AppComponent.createBookingValidationUseCase(singleton)
                    val destinationUseCase = DestinationUseCase(singleton.provideUserRepository(),
                        singleton.provideLocationRepository())
                    val driverNotesUseCase = DriverNotesUseCase(singleton.provideUserRepository())
                    val receiptUseCase = AppComponent.createReceiptUseCase(singleton)
                    val flightInfoUseCase = FlightInfoUseCase(singleton.provideUserRepository())
                    val fareUserRepository = singleton.provideUserRepository()
                    val cashPaymentRule = CashPaymentRule()
                    // The account rule reads the credit repository with a CurrentTimeSource. The
                    // scheduled rule below uses a TimeProvider and a FeatureFlagUseCase over the
                    // current flag repository.
                    val accountPaymentRule = AccountPaymentRule(singleton.createCreditRepository(), CurrentTimeSource())
                    val scheduledPaymentRule = ScheduledPaymentRule(TimeProvider(),
                        FeatureFlagUseCase(singleton.currentFlagRepositoryProvider.get()))
                    val cardPaymentRule = CardPaymentRule()
                    // Four rules are registered in this order: cash, card, account, scheduled.
                    val paymentRules = PaymentRules(j2_2.T(arrayOf<PaymentRule>(cashPaymentRule, cardPaymentRule,
                        accountPaymentRule, scheduledPaymentRule)))
                    val priceQuoteUseCase = singleton.createPriceQuoteUseCase()
                    val quoteLocationRepository = singleton.provideLocationRepository()
                    val fareQuoteLocationRepository = singleton.provideLocationRepository()
                    val fareRequestBuilder = FareRequestBuilder(singleton.provideUserRepository(),
                        singleton.createFeesRepository(), singleton.provideLocationRepository())
                    val fareQuoteUseCase = FareQuoteUseCase(fareQuoteLocationRepository, fareRequestBuilder)
                    val taxCalculator = singleton.createTaxCalculator()
                    val feesRepository = singleton.createFeesRepository()
                    val pricingRepository = singleton.createPricingRepository()
                    val currentFareRepository = singleton.currentFareRepositoryProvider.get()
                    val fareCalculationUseCase = FareCalculationUseCase(fareUserRepository, paymentRules, priceQuoteUseCase,
                        quoteLocationRepository, fareQuoteUseCase, taxCalculator, feesRepository, pricingRepository,
                        currentFareRepository)
                    val analyticsReporter = AppComponent.createAnalyticsReporter(singleton)
                    // The configuration repository provider is queried three times in this branch:
                    // once for the filter, once passed as is, and once wrapped in
                    // ConfigurationUseCase.
                    val viewModelConfigurationRepository = singleton.configurationRepositoryProvider.get()
                    val configurationUseCase = ConfigurationUseCase(singleton.configurationRepositoryProvider.get())
                    RideViewModelFactory.createBookingSummaryViewModel(
                        activity.activityModule,
                        application,
                        rideRequestUseCase,
                        pickupTimeRules,
                        fleetsUseCase,
                        paymentMethodsState,
                        corporateAccountsUseCase,
                        bookingValidationUseCase,
                        destinationUseCase,
                        driverNotesUseCase,
                        receiptUseCase,
                        flightInfoUseCase,
                        fareCalculationUseCase,
                        analyticsReporter,
                        viewModelConfigurationRepository,
                        configurationUseCase,
                        singleton.createBookingPreferencesUseCase(),
                        AppComponent.createPaymentHelper(singleton),
                        AppComponent.createFleetSelection(singleton),
                        AppComponent.createMapStyleProvider(singleton),
                        UiModuleFormatters.provideDistanceFormatter(singleton.uiModule),
                        AppComponent.createTripSharingUseCase(singleton),
                        AppComponent.createPaymentMethodsSelectionUseCase(singleton),
                        AppComponent.createBookingNavigator(singleton),
                        AppComponent.createCancellationUseCase(singleton)
                    ) as T
                }
                // Index 23 delegates to ScheduleViewModelFactory with activityModule. Its inputs
                // are created in the order written each time get runs.
                23 -> ScheduleViewModelFactory.createScheduleViewModel(
                    activity.activityModule,
                    ApplicationModule.provideApplication(singleton.appContext),
                    AppComponent.createBookingNavigator(singleton),
                    AppComponent.createRideEventsUseCase(singleton),
                    AppComponent.createAnalyticsReporter(singleton)
                ) as T
                // Index 24 delegates to TrackingModule.provideTrackingService with
                // screenViewModelModule. It passes the payment methods navigator, the ride events
                // use case and analytics.
                24 -> TrackingModule.provideTrackingService(
                    activity.screenViewModelModule,
                    ApplicationModule.provideApplication(singleton.appContext),
                    AppComponent.createPaymentMethodsNavigator(singleton),
                    AppComponent.createRideEventsUseCase(singleton),
                    singleton.createAnalyticsUseCase()
                ) as T
                // Index 25 builds the ETA model through TripViewModelFactory with
                // screenViewModelModule. The fees repository is wrapped in a FeesUseCase built
                // here, and payment selection comes from the companion builder.
                25 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val uiModule = singleton.uiModule
                    val timeFormatter = UiModuleFormatters.provideTimeFormatter(uiModule)
                    val dateFormatter = UiModuleProviders.provideDateFormatter(uiModule)
                    val paymentHelper = AppComponent.createPaymentHelper(singleton)
                    val feesRepository = singleton.createFeesRepository()
                    TripViewModelFactory.createEtaViewModel(
                        activity.screenViewModelModule,
                        application,
                        timeFormatter,
                        dateFormatter,
                        paymentHelper,
                        FeesUseCase(feesRepository),
                        singleton.prebookingPaymentAuthorizationUseCaseProvider.get(),
                        AppComponent.createPassengerInfoHelper(singleton),
                        AppComponent.createUpcomingTripUseCase(singleton),
                        singleton.createRideHistoryRepository(),
                        singleton.createAnalyticsUseCase(),
                        AppComponent.createDefaultPaymentOptionsUseCase(singleton),
                        AppComponent.createDriverDetailsUseCase(singleton),
                        ActivityComponentImpl.createPaymentSelection(activity),
                        singleton.configurationRepositoryProvider.get()
                    ) as T
                }
                // Index 26 builds the support model with the payment navigator, ride events and
                // analytics.
                26 -> TripViewModelFactory.createSupportViewModel(
                    activity.activityModule,
                    ApplicationModule.provideApplication(singleton.appContext),
                    singleton.createPaymentNavigator(),
                    AppComponent.createRideEventsUseCase(singleton),
                    singleton.createAnalyticsUseCase()
                ) as T
                // Index 27 builds the settings menu model with the rating coordinator, ride events
                // and analytics.
                27 -> TripViewModelFactory.createSettingsMenuViewModel(
                    activity.activityModule,
                    ApplicationModule.provideApplication(singleton.appContext),
                    singleton.createRatingCoordinator(),
                    AppComponent.createRideEventsUseCase(singleton),
                    singleton.createAnalyticsUseCase()
                ) as T
                // Index 28's last input is a support use case built by the companion, so each call
                // sets up a new NetworkClient for SupportApi.
                28 -> RideViewModelFactory.createNotificationViewModel(
                    activity.activityModule,
                    ApplicationModule.provideApplication(singleton.appContext),
                    AppComponent.createNotificationSettingsUseCase(singleton),
                    AppComponent.createLiveLocationUseCase(singleton),
                    AppComponent.createBookingNavigator(singleton),
                    AppComponent.createShareTripUseCase(singleton),
                    AppComponent.createEmergencyContactUseCase(singleton),
                    AppComponent.createDriverContactUseCase(singleton),
                    AppComponent.createAnalyticsReporter(singleton),
                    AppComponent.createPermissionStatusUseCase(singleton),
                    ActivityComponentImpl.createSupportUseCase(activity)
                ) as T
                // Index 29 builds PaymentMethodsState over the raw payment methods repository, as
                // index 20 does, and hands everything to MapViewModelFactory with activityModule.
                29 -> {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    val userRepository = singleton.provideUserRepository()
                    val bookingPreferencesUseCase = singleton.createBookingPreferencesUseCase()
                    val analyticsUseCase = singleton.createAnalyticsUseCase()
                    val paymentMethodsUseCase = PaymentMethodsUseCase(singleton.provideUserRepository())
                    val paymentMethodsRepository = singleton.createPaymentMethodsRepository()
                    MapViewModelFactory.createMapViewModel(
                        activity.activityModule,
                        application,
                        userRepository,
                        bookingPreferencesUseCase,
                        analyticsUseCase,
                        PaymentMethodsState(paymentMethodsUseCase, paymentMethodsRepository),
                        AppComponent.createMapMarkersUseCase(singleton),
                        AppComponent.createCorporateAccountsUseCase(singleton),
                        AppComponent.createMapCameraUseCase(singleton),
                        AppComponent.createPaymentMethodsSelectionUseCase(singleton),
                        AppComponent.createPaymentHelper(singleton),
                        singleton.createRatingCoordinator(),
                        singleton.configurationRepositoryProvider.get()
                    ) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
