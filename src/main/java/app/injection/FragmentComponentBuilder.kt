/*
 * Hilt's fragment component, built from the app, activity-retained and activity components and
 * used to inject the passenger app's fragments. Each inject method fills a fragment's
 * viewModelFactory, and sometimes a shared or actions factory, with an InjectedProvider over an
 * anonymous DiModule whose get() builds the view model and its dependency graph, mostly from
 * AppComponent factories that return new objects per call. Navigation callbacks reach the models
 * as bound references or small Ref wrappers around a navigator or flow coordinator, so a model
 * asks a coordinator to move on instead of touching other screens. Keyed Hilt view models fall
 * back to the activity component, and the booking, payment-authorisation, delivery, pairing and
 * offer fragments are handed on to AppComponent's own inject functions.
 */
package app.injection

import app.providers.UiModuleFormatters
import qa.AddressFormatterImpl
import mm.DiscountFormatterImpl
import history.HistoryFragmentInjector
import com.belronex.passengerapp.presentation.history.presentation.HistoryFragment
import app.ridehistory.RideHistoryViewModel
import app.history.presentation.HistoryListActiveBookingsViewModel
import app.history.presentation.HistoryListBookingsViewModel
import app.history.presentation.HistoryListUpcomingBookingsViewModel
import app.booking.navigation2.AddCreditCardFunction2
import app.booking.navigation2.EditCreditCardFunction
import app.booking.navigation2.GoBackAltFunction
import app.booking.navigation2.CancellationEndAltRef
import app.booking.navigation2.CancellationEndRef
import app.booking.navigation2.GoToElnoViaReference
import app.booking.navigation2.GoToHistoryDetailsReference
import app.booking.navigation2.GoToHistoryPrebookingDetailsReference
import account.UserAccountRepositoryImpl
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.booking.support.BookingViewModel
import app.favouriteactions.FavouriteActionsViewModel
import app.pickup.PickupAddressFragmentInjector
import app.pickup.PickupViewModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.AddressViewModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import app.booking.navigation2.GoToAddCardRef
import app.booking.navigation2.GoToAddWalletRef
import app.booking.navigation2.GoToWalletSettingsRef
import app.paymentmethods.UserPaymentMethodListInjector
import app.paymentmethods.WalletPaymentMethodListViewModel
import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment
import creditcard.CreditCardActionsViewModel
import errors.ErrorMapper
import app.booking.navigation2.DismissProfileRef
import app.booking.navigation2.GoBackFunction
import app.booking.navigation2.GoToUserJallaLinRef
import app.booking.navigation2.OnStepCompletedAltRef
import app.booking.navigation2.QuestionsDismissedFunction
import app.config.AppConfig
import app.currency.CurrencyFormatter
import app.tips.settip.SetDefaultTipMenuViewModel
import bridator.DefaultTipMenuInjector
import bridator.CustomTipMenuInjector
import com.belronex.passengerapp.presentation.screens.tips.presentation.SetCustomTipMenuFragment
import app.tips.settip.SetCustomTipMenuViewModel
import app.booking.navigation2.DismissCustomTipReference
import tipcalculation.CurrencyTipCalculator
import tipcalculation.PercentageTipCalculator
import tipvalidation.TipValidator
import com.belronex.passengerapp.presentation.screens.tips.presentation.SetDefaultTipMenuFragment
import tip.TipNavigatorImpl
import tipdata.TipApi
import tipdata.TipRepository
import tipdata.UpdateTipUseCaseImpl
import tiptype.TipType
import app.contexts.ApplicationModule
import app.coupon.ui.OfferCouponInjector
import app.di.DiModule
import app.favourite.EditFavouriteAddressFragmentInjector
import app.favourite.EditFavouriteViewModel
import app.favourites.compose.FavouritesListFragmentInjector
import app.links.FaqUrlProvider
import app.modules.FavouriteListNavigateFunction
import app.onboarding.names.OnboardingNameViewModel
import app.onboarding.email.OnboardingEmailInjector
import app.onboarding.email.OnboardingEmailViewModel
import app.booking.navigation2.GoBackRef
import app.booking.navigation2.OnStepCompletedRef
import com.belronex.passengerapp.presentation.screens.onboarding.email.OnboardingEmailFragment
import name.validation.EmailValidator
import onboarding.OnboardingRepositoryImpl
import app.payment.PaymentRepository
import app.validation.LengthValidator
import base.WebInjector
import base.WebViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress.EditFavouriteAddressFragment
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouriteListViewModel
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment
import com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment
import com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile.UserProfileFragment
import com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment
import com.belronex.passengerapp.presentation.screens.web.WebFragment
import communication.CommunicationLanguagesRepositoryImpl
import coupon.list.ActiveCouponListViewModel
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.internal.GeneratedComponent
import email.EmailVerificationUseCaseImpl
import name.validation.NameValidatorImpl
import navigation.EditEmailClickReference
import navigation.EditNameClickReference
import onboardingname.OnboardingNameInjector
import preferences.PreferencesRepositoryImpl
import profile.UserProfileRepositoryImpl
import questions.QuestionsNavigatorImpl
import ss.UserProfileViewModel
import userprofile.UserProfileInjector
import cards.ManagePaymentMethodsFlowAddCardInjector
import com.belronex.passengerapp.presentation.screens.payments.ManagePaymentMethodsFlowAddCardFragment
import viewmodels.BookingViewModelFactory
import app.booking.navigation2.OnAddCardDismissRef
import navigation.OnAddCardDismissAltRef
import cards.ManagePaymentMethodsFlowEditCardInjector
import com.belronex.passengerapp.presentation.screens.payments.ManagePaymentMethodsFlowEditCardFragment
import viewmodels.PaymentViewModelFactory
import app.booking.navigation2.OnEditCardDismissAltRef
import app.booking.navigation2.OnEditCardDismissRef
import cards.AddCardFlowAddCardInjector
import cards.EditCardFlowEditCardInjector
import com.belronex.passengerapp.presentation.screens.payments.AddCardFlowAddCardFragment
import com.belronex.passengerapp.presentation.screens.payments.EditCardFlowEditCardFragment
import viewmodels.LiveLocationViewModelFactory
import viewmodels.RideViewModelFactory
import app.booking.navigation2.EditCardDismissCardsReference
import app.booking.navigation2.EditCardDismissReference
import cardrules.DefaultCardRules
import cardtypes.DefaultCardTypeResolver
import localization.DefaultLocaleMapper
import name.validation.CardValidator
import navigation.LiveLocationPrimaryRef
import navigation.LiveLocationSecondaryRef
import payment.AddCardNavigatorImpl
import payment.EditCardNavigatorImpl
import payments.DefaultPaymentRepository
import com.belronex.passengerapp.presentation.history.presentation.HistoryDetailsFragment
import com.belronex.passengerapp.presentation.history.presentation.HistoryDetailsInjector
import com.belronex.passengerapp.presentation.history.presentation.components.FeesTooltipBottomSheetFragment
import feestooltip.FeesTooltipInjector
import app.favourite.confirm.ConfirmFavouriteViewModel
import com.belronex.passengerapp.presentation.screens.favourites.presentation.details.ConfirmFavouriteFragment
import com.belronex.passengerapp.presentation.screens.favourites.presentation.details.ConfirmFavouriteInjector
import favourites.FavouriteRepositoryImpl
import favourites.FavouritesService
import app.history2.HistoryPrebookingDetailsViewModel
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment
import prebooking.HistoryPrebookingDetailsInjector
import app.deletefavourite.DeleteFavouriteUseCase
import app.favourites.editfavourite.EditFavouriteInjector
import app.updatefavourite.UpdateFavouriteUseCase
import com.belronex.passengerapp.presentation.screens.favourites.editfavourite.EditFavouriteFragment
import app.addresssearch.AddressForOfferInjector
import app.addresssearch.AddressNoCoverageOnOfferErrorInjector
import app.addresssearch.DefaultAddressViewModel
import com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

/** Builds the fragment component; fragments' injections are added as the fragments come into the build. */
class FragmentComponentBuilder(
    val singletonComponent: AppComponent,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val activityComponent: ActivityComponentImpl
) : dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    /**
     * Holds the fragment passed to fragment(); it stays null until that call.
     */
    var fragment: Fragment? = null

    /**
     * apply returns this builder, so the calls chain as fragment(f).build() in one expression.
     */
    override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }

    /**
     * Each build() makes a new component over the same three parents; the fragment is not passed
     * in, so every inject method works only from the fragment given to it as an argument.
     */
    override fun build(): FragmentComponent = FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent)

    /**
     * Implements one injector interface per fragment family and keeps no state beyond the three
     * parent components, so one instance can inject any number of fragments. Because each
     * DiModule's get() holds the construction, a model and its dependencies are created whenever
     * get() is called, each call making a fresh set, not at injection time.
     */
    class FragmentComponentImpl(
        val singletonComponent: AppComponent,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
        val activityComponent: ActivityComponentImpl
    ) : FragmentComponent,
        GeneratedComponent,
        OnboardingNameInjector,
        OnboardingEmailInjector,
        UserProfileInjector,
        WebInjector,
        OfferCouponInjector,
        FavouritesListFragmentInjector,
        EditFavouriteAddressFragmentInjector,
        DefaultTipMenuInjector,
        CustomTipMenuInjector,
        HistoryFragmentInjector,
        AddCardFlowAddCardInjector,
        EditCardFlowEditCardInjector,
        UserPaymentMethodListInjector,
        ManagePaymentMethodsFlowAddCardInjector,
        ManagePaymentMethodsFlowEditCardInjector,
        renvonix.RenvoNixInjector,
        qs.EmailInjector,
        app.jallalin.JallaLinInjector,
        creditcard.CreditCardActionsInjector,
        app.onboarding.terms.TermsInjector,
        app.onboarding.payment.OnboardingPaymentInjector,
        raltarix.OfferCreditCardActionsInjector,
        app.paymentmethods.OfferPaymentMethodListInjector,
        app.cardscreen.CardFormInjector,
        HistoryDetailsInjector,
        FeesTooltipInjector,
        EditFavouriteInjector,
        HistoryPrebookingDetailsInjector,
        prebooking.HistoryEditPrebookingInjector,
        prebooking.EditPrebookingConfirmationInjector,
        cancellation.PrebookingCancellationInjector,
        prebooking.DateTimeInjector,
        AddressForOfferInjector,
        AddressNoCoverageOnOfferErrorInjector,
        ConfirmFavouriteInjector,
        PickupAddressFragmentInjector,
        paymentauthorization.BookingPaymentAuthorizationInjector,
        app.pairing.PairingInjector,
        app.delivery.DeliveryInjector,
        app.addresssearch.SearchDeliveryPickupAddressInjector,
        app.addresssearch.SearchDeliveryDestinationAddressInjector,
        app.addresssearch.SearchHistoryEditPrebookingDestinationAddressInjector,
        app.addresssearch.SearchHistoryEditPrebookingPickupAddressInjector,
        app.addresssearch.SearchHistoryEditViaAddressInjector,
        paymentauthorization.DeliveryPaymentAuthorizationInjector,
        pairingauthorization.PairingPaymentAuthorizationInjector,
        app.paymentauth.PaymentAuthorizationConfirmationInjector,
        elnovia.ElnoViaInjector,
        cancellationreason.CancellationReasonSheetInjector,
        app.ui.ridetrackingcall.ElnoViaCallInjector,
        offer.OfferInjector,
        callbacks.PrebookingConfirmationInjector,
        offers.VehicleListInjector,
        notes.OfferNotesInjector,
        customfielddialog.CustomFieldsInjector,
        caltarix.CaltaRixInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {

        // A fragment's keyed (Hilt) view models are the activity's.
        override fun getHiltInternalFactoryFactory() = activityComponent.getHiltInternalFactoryFactory()

        // The booking's address search (pickup, stops, destination) and its no-coverage error, on the booking's draft.
        override fun inject(addressForOfferFragment: AddressForOfferFragment) {
            // requireActivity() throws IllegalStateException when the fragment is not attached,
            // and the cast throws ClassCastException if the host is any activity other than
            // BookingActivity. The activity is taken now, at injection, and the DiModule keeps it
            // for every later get().
            val activity = addressForOfferFragment.requireActivity() as BookingActivity
            // get() calls createAddressViewModel anew each time, so no model is built here; each
            // one is made on demand, always with the activity captured above.
            addressForOfferFragment.viewModelFactory = InjectedProvider(object : DiModule<DefaultAddressViewModel> {
                override fun get() = singletonComponent.createAddressViewModel(activity)
            })
        }

        override fun inject(addressNoCoverageOnOfferErrorFragment: AddressNoCoverageOnOfferErrorFragment) {
            // Same wiring and the same failure cases as the address search: the no-coverage page
            // gets its own DefaultAddressViewModel built on the captured BookingActivity.
            val activity = addressNoCoverageOnOfferErrorFragment.requireActivity() as BookingActivity
            addressNoCoverageOnOfferErrorFragment.viewModelFactory = InjectedProvider(object : DiModule<DefaultAddressViewModel> {
                override fun get() = singletonComponent.createAddressViewModel(activity)
            })
        }

        // The booking sheet's pickup page: its model over the pickup's banner and the account's saved places
        // (GET v1/favourites); the booking screen's and the favourite actions' models come from the activity's store.
        @Suppress("UNCHECKED_CAST")
        override fun injectPickupAddressFragment(pickupAddressFragment: PickupAddressFragment) {
            // Copied to a local so the DiModule below holds the app component directly rather than
            // reaching it through this fragment component.
            val singleton = singletonComponent
            // bookingProvider is cast to DiModule<BookingViewModel> without a runtime check, which
            // is what the UNCHECKED_CAST suppression covers; the model it yields is shared with
            // the booking screen rather than made for this page.
            pickupAddressFragment.sharedViewModelFactory = InjectedProvider(activityComponent.bookingProvider as DiModule<BookingViewModel>)
            // Unlike the other models, this one is fetched at once: ViewModelProvider with the
            // activity as owner returns that activity's existing FavouriteActionsViewModel or
            // creates it through the provider, so every fragment of the activity that asks gets
            // the same instance.
            pickupAddressFragment.favouriteActionsViewModel = ViewModelProvider(pickupAddressFragment.requireActivity(),
                InjectedProvider<FavouriteActionsViewModel>(activityComponent.favouriteActionsProvider))[FavouriteActionsViewModel::class.java]
            pickupAddressFragment.viewModelFactory = InjectedProvider(object : DiModule<PickupAddressViewModel> {
                override fun get(): PickupAddressViewModel {
                    // Built per get(); the application wraps the app context, not the host
                    // activity.
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    // One analytics object is shared by the inner PickupViewModel and the outer
                    // PickupAddressViewModel, so both report through the same tracker.
                    val analytics = singleton.createAnalyticsUseCase()
                    // goToPairing and goToDelivery are bound to a flow coordinator and a full
                    // booking navigator created right here, so each model gets coordinators of its
                    // own. Building the navigator also runs createBookingNavigator's reads of the
                    // scoped ETA channel and the component's offers, and creates its own location
                    // repository.
                    return PickupAddressViewModel(application, PickupViewModel(application, analytics, singleton.provideLocationRepository(),
                        singleton.createBookingFlowCoordinator()::goToPairing, AppComponent.createBookingNavigator(singleton)::goToDelivery),
                        AddressViewModel(singleton.createFavouritesRepository()), analytics)
                }
            })
        }


        // The favourites' details step (both flows): POST v1/favourites saves the picked address under its type;
        // saved or dismissed, the manage flow returns to its list and the add flow ends.
        override fun injectConfirmFavouriteFragment(confirmFavouriteFragment: ConfirmFavouriteFragment) {
            // Copied to a local so the DiModule and the callbacks bound below refer to the app
            // component directly.
            val singleton = singletonComponent
            // Decided once, at injection: activity is null before the fragment is attached, and
            // null is never a ManageFavouritesFlowActivity, so an unattached fragment is wired for
            // the add flow.
            val manageFlow = confirmFavouriteFragment.activity is ManageFavouritesFlowActivity
            val manageView = AppComponent.createManageFavouritesNavigator(singleton)
            val addView = AppComponent.createAddFavouriteNavigator(singleton)
            // Both navigators are built, but only the chosen one's method is bound; end then fills
            // two callback slots of the model.
            val end: () -> Unit = if (manageFlow) manageView::showFavouriteList else addView::dismiss
            confirmFavouriteFragment.viewModelFactory = InjectedProvider(object : DiModule<ConfirmFavouriteViewModel> {
                // An anonymous subclass with an empty body, so ConfirmFavouriteViewModel has to be
                // open or abstract. The favourites API client is built from the component's
                // Retrofit builder each time get() runs, and the name validator applies a
                // LengthValidator.
                override fun get() = object : ConfirmFavouriteViewModel(ApplicationModule.provideApplication(singleton.appContext),
                    FavouriteRepositoryImpl(common.ApiClient(singleton.retrofitBuilderProvider.get(), FavouritesService::class.java)),
                    end, end, singleton.createAnalyticsUseCase(), NameValidatorImpl(LengthValidator())) {}
            })
        }

        // An upcoming booking's details from the history list (GET v3/history/details/{id}); back returns to the list,
        // Edit and Cancel hand the booking on to the edit screen and the cancellation reasons.
        override fun injectHistoryPrebookingDetailsFragment(historyPrebookingDetailsFragment: HistoryPrebookingDetailsFragment) {
            val singleton = singletonComponent
            // navigateBack is bound to a coordinator made when get() runs, while onEdit and
            // onCancel build their coordinator or navigator only when tapped. Both store the ride
            // in editedPrebooking before navigating, since the next screen takes the booking from
            // there; navigating first would open it on whatever ride was stored before.
            historyPrebookingDetailsFragment.viewModelFactory = InjectedProvider(object : DiModule<HistoryPrebookingDetailsViewModel> {
                // Each get() builds a new model with its own history repository and a medium-style
                // localized date formatter; the time formatter comes from the component's UI
                // module.
                override fun get() = HistoryPrebookingDetailsViewModel(ApplicationModule.provideApplication(singleton.appContext),
                    singleton.createHistoryRepository(), mm.DateTimeFormatter(java.time.format.DateTimeFormatter.ofLocalizedDate(
                        java.time.format.FormatStyle.MEDIUM)), UiModuleFormatters.provideTimeFormatter(singleton.uiModule),
                    singleton.createBookingCoordinator()::navigateBack, onEdit = { ride ->
                        singleton.editedPrebooking.edit(ride)
                        singleton.createBookingCoordinator().showEditBooking(ride)
                    }, onCancel = { ride ->
                        singleton.editedPrebooking.edit(ride)
                        singleton.createHistoryPrebookingNavigator().showCancellationReasons()
                    })
            })
        }

        // The history's prebooking edit screen: the prebooking its details handed on, saved with PUT v1/prebookings/{id}.
        override fun injectHistoryEditPrebookingFragment(historyEditPrebookingFragment: com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingFragment) {
            // Delegates to createPrebookingListViewModel on every get(); this fragment adds no
            // wiring of its own.
            historyEditPrebookingFragment.viewModelFactory = InjectedProvider(object : DiModule<app.history2.PrebookingListViewModel> {
                override fun get() = singletonComponent.createPrebookingListViewModel()
            })
        }

        // The booking screen's prebooking edit (the confirmation's Edit): the prebooking just booked, saved with PUT v1/prebookings/{id}.
        override fun injectEditPrebookingConfirmationFragment(fragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment) {
            // Two factories: the fragment's own model, made fresh on each get(), and the shared
            // booking model that BookingActivity.viewModelOf() returns.
            fragment.viewModelFactory = InjectedProvider(object : DiModule<prebooking.PrebookingViewModelImpl> {
                override fun get() = singletonComponent.createPrebookingViewModelImpl()
            })
            fragment.sharedViewModelFactory = InjectedProvider(object : DiModule<app.booking.support.BookingViewModel> {
                // requireActivity() and the cast run inside get(), so the fragment must be
                // attached to a BookingActivity when the shared model is first asked for, not at
                // injection.
                override fun get() = (fragment.requireActivity() as BookingActivity).viewModelOf()
            })
        }

        // The prebooking's date and time picker (the edit screen's date row): a picked time is saved on the edit screen;
        // on the offer page (book later) it is the booking's pickup time.
        @Suppress("UNCHECKED_CAST")
        override fun injectDateTimeFragment(fragment: prebooking.DateTimeBaseFragment<*>) {
            // The delivery schedule fragment is handled first and returns early, because its
            // factory takes a ScheduleBookingViewModel built from the host activity, not one of
            // the date view models below.
            if (fragment is app.delivery.ScheduleDeliveryFragment) {
                fragment.viewModelFactory = InjectedProvider(object : DiModule<app.delivery.ScheduleBookingViewModel> {
                    override fun get() = singletonComponent.createScheduleBookingViewModel(fragment.requireActivity())
                })
                return
            }
            (fragment as prebooking.DateTimeBaseFragment<app.prebook.datetime.DateViewModel>).viewModelFactory =
                if (fragment is com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment)
                    // Checked in order: the offer page's date sheet, then the confirmation's date
                    // fragment, and every other date fragment falls to the generic picker. The
                    // unchecked cast above lets one assignment to viewModelFactory serve all three
                    // branches.
                    InjectedProvider(object : DiModule<app.prebook.datetime.PreBookDateTimeViewModel> {
                        // The offer date model needs the booking screen's activity; the cast runs
                        // inside get(), so a wrong host fails only when the model is first asked
                        // for.
                        override fun get() = singletonComponent.createOfferDateTimeViewModel(fragment.requireActivity() as BookingActivity)
                    }) else if (fragment is com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationDateFragment)
                    InjectedProvider(object : DiModule<app.history2.PreBookDateTimePickerViewModel> {
                        // The confirmation's date fragment gets the prebooking-edit date model,
                        // again built on a BookingActivity host.
                        override fun get() = singletonComponent.createPrebookingEditDateViewModel(fragment.requireActivity() as BookingActivity)
                    }) else
                InjectedProvider(object : DiModule<app.history2.PreBookDateTimePickerViewModel> {
                    // Any attached host works here: requireActivity() is passed on uncast.
                    override fun get() = singletonComponent.createPreBookDateTimePickerViewModel(fragment.requireActivity())
                })
        }

        // The prebooking's cancellation reasons (from its edit screen): a listed reason or the typed one cancels it
        // (POST v1/prebookings/{id}/cancel), then back to the history list.
        override fun injectPrebookingCancellationReasonList(fragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCancellationReasonListBottomSheetFragment) {
            // Both cancellation sheets pass the host activity, read when get() runs, to their
            // AppComponent factory, so the fragment must still be attached then.
            fragment.viewModelFactory = InjectedProvider(object : DiModule<cancellation.CancellationReasonListViewModel> {
                override fun get() = singletonComponent.createPrebookingCancellationReasonListViewModel(fragment.requireActivity())
            })
        }

        override fun injectPrebookingCustomCancellationReason(fragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCustomCancellationReasonBottomSheetFragment) {
            // Same shape as the reason list: the typed-reason model is built per get() on the host
            // activity.
            fragment.viewModelFactory = InjectedProvider(object : DiModule<cancellation.CustomCancellationReasonViewModel> {
                override fun get() = singletonComponent.createPrebookingCustomCancellationReasonViewModel(fragment.requireActivity())
            })
        }

        // The manage flow's edit sheet on one favourite: PUT v1/favourites/{id} saves its name, DELETE v1/favourites removes it,
        // its address field opens the address step for its type; saved, deleted and dismissed return to the list.
        override fun inject(editFavouriteFragment: EditFavouriteFragment) {
            val singleton = singletonComponent
            // view is made once at injection and shared by every model this provider builds, so
            // all exits and the address step go through one navigator.
            val view = AppComponent.createManageFavouritesNavigator(singleton)
            editFavouriteFragment.viewModelFactory = InjectedProvider(object : DiModule<app.favourites.editfavourite.EditFavouriteViewModel> {
                override fun get(): app.favourites.editfavourite.EditFavouriteViewModel {
                    // The same repository backs both the update and the delete use cases, so both
                    // work on one favourites data source.
                    val repository = singleton.createFavouritesRepository()
                    // A null favourite type opens the details step as CUSTOM, so the address step
                    // always receives a concrete type.
                    return app.favourites.editfavourite.EditFavouriteViewModel(ApplicationModule.provideApplication(singleton.appContext),
                        view::showFavouriteList, view::showFavouriteList, view::showFavouriteList,
                        { type -> view.openFavouriteDetails(type ?: DomainFavouriteType.CUSTOM) },
                        UpdateFavouriteUseCase(repository), DeleteFavouriteUseCase(repository),
                        NameValidatorImpl(LengthValidator()), singleton.createAnalyticsUseCase())
                }
            })
        }

        // A past ride's details (GET v3/history/details/{id}): the activity's history details model, its fees row through the coordinator.
        override fun injectHistoryDetailsFragment(historyDetailsFragment: HistoryDetailsFragment) {
            // No per-fragment wiring: the activity component's history details provider is used as
            // it is, so this fragment gets whatever model that provider yields.
            historyDetailsFragment.viewModelFactory = InjectedProvider(activityComponent.historyDetailsProvider)
        }

        // The fees tooltip over the history details: the activity's fees tooltip model.
        override fun injectFeesTooltipBottomSheetFragment(feesTooltipBottomSheetFragment: FeesTooltipBottomSheetFragment) {
            // Reuses the activity component's tripPrebookingProvider as the tooltip's factory,
            // with nothing built here.
            feesTooltipBottomSheetFragment.viewModelFactory = InjectedProvider(activityComponent.tripPrebookingProvider)
        }

        override fun inject(onboardingNameFragment: OnboardingNameFragment) {
            onboardingNameFragment.viewModelFactory = InjectedProvider(object : DiModule<OnboardingNameViewModel> {
                override fun get(): OnboardingNameViewModel {
                    // The onboarding coordinator is made inside get(), and the step-completed and
                    // back references both wrap that one instance.
                    val onboardingFlowHost = AppComponent.createOnboardingCoordinator(singletonComponent)
                    // The name goes through the validator's length check and is saved through the
                    // user repository made just above in the argument list.
                    return OnboardingNameViewModel(
                        ApplicationModule.provideApplication(singletonComponent.appContext),
                        NameValidatorImpl(LengthValidator()),
                        singletonComponent.createUserRepository(),
                        singletonComponent.createAnalyticsUseCase(),
                        OnStepCompletedAltRef(onboardingFlowHost),
                        GoBackFunction(onboardingFlowHost)
                    )
                }
            })
        }

        /** The profile screen's model (as BookingModuleProviders.provideSupportService wires it): the four callbacks on one profile navigator. */
        override fun inject(userProfileFragment: UserProfileFragment) {
            userProfileFragment.viewModelFactory = InjectedProvider(object : DiModule<UserProfileViewModel> {
                override fun get(): UserProfileViewModel {
                    // One user repository backs both the account and the profile repositories, and
                    // one user API serves e-mail verification, languages and preferences.
                    val userRepository = singletonComponent.createUserRepository()
                    val userApi = singletonComponent.createUserApi()
                    // All profile callbacks wrap this single navigator, including the two separate
                    // DismissProfileRef objects: one inside the preferences repository and one for
                    // closing the screen.
                    val profileNavigator = AppComponent.createProfileNavigator(singletonComponent)
                    return UserProfileViewModel(
                        ApplicationModule.provideApplication(singletonComponent.appContext),
                        UserAccountRepositoryImpl(userRepository),
                        UserProfileRepositoryImpl(userRepository),
                        singletonComponent.createAnalyticsUseCase(),
                        EmailVerificationUseCaseImpl(userApi),
                        singletonComponent.createLanguageSupport(),
                        CommunicationLanguagesRepositoryImpl(userApi),
                        PreferencesRepositoryImpl(userApi, DismissProfileRef(profileNavigator)),
                        EditNameClickReference(profileNavigator),
                        EditEmailClickReference(profileNavigator),
                        GoToUserJallaLinRef(profileNavigator),
                        DismissProfileRef(profileNavigator)
                    )
                }
            })
        }

        /** The profile's name editor: the names go to PATCH v1/users/me; saved or back, the profile shows again. */
        override fun inject(renvoNixFragment: com.belronex.passengerapp.presentation.screens.profile.presentation.username.RenvoNixFragment) {
            renvoNixFragment.viewModelFactory = InjectedProvider(object : DiModule<app.renvonix.RenvoNixViewModel> {
                override fun get(): app.renvonix.RenvoNixViewModel {
                    // The model and UpdateUserUseCase share this user repository.
                    val userRepository = singletonComponent.createUserRepository()
                    // One reference object fills both of the model's exit slots.
                    val back = app.booking.navigation2.GoBackToUserProfileReference(AppComponent.createProfileNavigator(singletonComponent))
                    return app.renvonix.RenvoNixViewModel(ApplicationModule.provideApplication(singletonComponent.appContext),
                        NameValidatorImpl(LengthValidator()), userRepository, app.renvonix.UpdateUserUseCase(userRepository),
                        singletonComponent.createAnalyticsUseCase(), back, back)
                }
            })
        }

        /** The profile's e-mail editor: a valid address goes to PATCH v1/users/me, then the profile shows again. */
        override fun inject(emailFragment: com.belronex.passengerapp.presentation.screens.profile.presentation.useremail.EmailFragment) {
            emailFragment.viewModelFactory = InjectedProvider(object : DiModule<qs.EmailViewModel> {
                override fun get(): qs.EmailViewModel {
                    // The model and the onboarding repository wrapping it share this user
                    // repository.
                    val userRepository = singletonComponent.createUserRepository()
                    return qs.EmailViewModel(ApplicationModule.provideApplication(singletonComponent.appContext), userRepository,
                        EmailValidator(), OnboardingRepositoryImpl(userRepository),
                        app.booking.navigation2.GoBackToUserProfileReference(AppComponent.createProfileNavigator(singletonComponent)))
                }
            })
        }

        /** The profile's communication language: the server's languages, the account's one saved with PATCH v1/users/me. */
        override fun inject(userJallaLinFragment: com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage.UserJallaLinFragment) {
            userJallaLinFragment.viewModelFactory = InjectedProvider(object : DiModule<app.jallalin.UserJallaLinViewModel> {
                override fun get(): app.jallalin.UserJallaLinViewModel {
                    // The language provider and the updater share this repository; the list of
                    // available languages comes through a separate user API client.
                    val userRepository = singletonComponent.createUserRepository()
                    return app.jallalin.UserJallaLinViewModel(ApplicationModule.provideApplication(singletonComponent.appContext),
                        singletonComponent.createAnalyticsUseCase(), CommunicationLanguagesRepositoryImpl(singletonComponent.createUserApi()),
                        app.jallalin.UserLanguageProvider(userRepository),
                        app.jallalin.LanguageUpdater(userRepository, app.renvonix.UpdateUserUseCase(userRepository)),
                        app.booking.navigation2.GoBackToUserProfileReference(AppComponent.createProfileNavigator(singletonComponent)))
                }
            })
        }

        /** The questions flow's FAQ page (as ServiceFactory.provideVehicleViewModel wires it): dismissal finishes the flow. */
        override fun inject(webFragment: WebFragment) {
            webFragment.viewModelFactory = InjectedProvider(object : DiModule<WebViewModel> {
                override fun get(): WebViewModel {
                    // The same application object goes to the model and to the FAQ URL provider,
                    // which also gets a new AppConfig.
                    val application = ApplicationModule.provideApplication(singletonComponent.appContext)
                    return WebViewModel(
                        application,
                        QuestionsDismissedFunction(QuestionsNavigatorImpl(singletonComponent.contextProviderProvider.get())),
                        FaqUrlProvider(application, AppConfig())
                    )
                }
            })
        }

        override fun inject(offerCouponListFragment: OfferCouponListFragment) {
            // as? yields null for any host other than BookingActivity, and the elvis then builds
            // the coupon list model without a navigator; requireActivity() still throws if the
            // fragment is detached when get() runs.
            offerCouponListFragment.viewModelFactory = InjectedProvider(object : DiModule<ActiveCouponListViewModel> {
                // On the booking screen (the offer page's promo code) closing it goes back to the offer page.
                override fun get() = (offerCouponListFragment.requireActivity() as? BookingActivity)
                    ?.let { AppComponent.createActiveCouponListViewModel(singletonComponent, singletonComponent.offerCouponsNavigator(it)) }
                    ?: AppComponent.createActiveCouponListViewModel(singletonComponent)
            })
        }

        // The favourites list (manage favourites and settings): GET v1/favourites, its navigation through the flow's view.
        override fun injectFavouritesListFragment(favouritesListFragment: FavouritesListFragment) {
            val singleton = singletonComponent
            // Made once at injection; every model from this provider navigates and handles back
            // through this same view.
            val view = AppComponent.createManageFavouritesNavigator(singleton)
            favouritesListFragment.viewModelFactory = InjectedProvider(object : DiModule<FavouriteListViewModel> {
                override fun get() = FavouriteListViewModel(ApplicationModule.provideApplication(singleton.appContext),
                    singleton.createFavouritesRepository(), FavouriteListNavigateFunction(view), view::onBackPressed)
            })
        }

        // The favourite's address search (add flow start, manage flow address step): GET v1/addresses/search;
        // the picked address goes on to the flow's details step.
        override fun injectEditFavouriteAddressFragment(editFavouriteAddressFragment: EditFavouriteAddressFragment) {
            val singleton = singletonComponent
            // Same rule as the confirm step: a fragment without an activity yet is wired for the
            // add flow.
            val manageFlow = editFavouriteAddressFragment.activity is ManageFavouritesFlowActivity
            val manageView = AppComponent.createManageFavouritesNavigator(singleton)
            val addView = AppComponent.createAddFavouriteNavigator(singleton)
            // Chosen together with the dismiss target below, so picking an address and leaving
            // both go to the same flow's navigator.
            val addFavourite: (DomainFavouriteType, DomainAddress) -> Unit = if (manageFlow) manageView::addFavourite else addView::addFavourite
            editFavouriteAddressFragment.viewModelFactory = InjectedProvider(object : DiModule<EditFavouriteViewModel> {
                override fun get(): EditFavouriteViewModel {
                    // lateinit lets the trailing lambda refer to the model before the variable is
                    // assigned; the lambda reads it only when called later, and a call made while
                    // the constructor is still running would throw
                    // UninitializedPropertyAccessException.
                    lateinit var viewModel: EditFavouriteViewModel
                    // object : PaymentRepository {} is an empty implementation, which compiles
                    // only because that interface declares no abstract members, so every member
                    // keeps the interface's default. The address search repository is made per
                    // get().
                    viewModel = EditFavouriteViewModel(ApplicationModule.provideApplication(singleton.appContext),
                        AppComponent.createBridaTorParams(singleton), object : PaymentRepository {},
                        singleton.createAddressSearchRepository(), if (manageFlow) manageView::dismiss else addView::dismiss,
                        singleton.createAnalyticsUseCase()) {
                        // With no selected address nothing happens; a missing favourite type falls
                        // back to CUSTOM, as in the edit sheet.
                        viewModel.selectedAddress?.let { addFavourite(viewModel.favouriteType ?: DomainFavouriteType.CUSTOM, it) }
                    }
                    return viewModel
                }
            })
        }

        // The default tip screen (tips flow start): GET/PUT v1/users/me/tip, GET v1/tips/values; back closes the flow.
        override fun injectSetDefaultTipMenuFragment(setDefaultTipMenuFragment: SetDefaultTipMenuFragment) {
            val singleton = singletonComponent
            setDefaultTipMenuFragment.viewModelFactory = InjectedProvider(object : DiModule<SetDefaultTipMenuViewModel> {
                override fun get(): SetDefaultTipMenuViewModel {
                    // One TipApi serves the repository and both update use cases; the repository
                    // is passed twice because it fills two of the model's parameters.
                    val api = TipApi.create(singleton.retrofitBuilderProvider.get())
                    val repository = TipRepository(api)
                    val tipNavigator = TipNavigatorImpl(singleton.contextProviderProvider.get())
                    // Here the update use cases go currency first, then percentage; the custom tip
                    // screen takes them the other way round, and since both have one type a
                    // swapped pair would still compile.
                    return SetDefaultTipMenuViewModel(ApplicationModule.provideApplication(singleton.appContext), repository, repository,
                        mm.TipPercentFormatter(), CurrencyFormatter(singleton.appContext), UpdateTipUseCaseImpl(api, TipType.CURRENCY),
                        UpdateTipUseCaseImpl(api, TipType.PERCENTAGE), singleton.configurationRepositoryProvider.get(),
                        singleton.createAnalyticsUseCase(), tipNavigator::goToCustomTip, tipNavigator::onDismissCustomTip)
                }
            })
        }

        // The custom default tip (the default tip screen's Other): a money or percent tip typed, saved with PUT
        // v1/users/me/tip; the submitter slots as BookingModuleProviders orders them (percent, then money).
        override fun injectSetCustomTipMenuFragment(setCustomTipMenuFragment: SetCustomTipMenuFragment) {
            val singleton = singletonComponent
            setCustomTipMenuFragment.viewModelFactory = InjectedProvider(object : DiModule<SetCustomTipMenuViewModel> {
                override fun get(): SetCustomTipMenuViewModel {
                    // Percentage first, then currency, matching this model's parameter order; each
                    // gets the same API but its own TipType.
                    val api = TipApi.create(singleton.retrofitBuilderProvider.get())
                    return SetCustomTipMenuViewModel(ApplicationModule.provideApplication(singleton.appContext), TipRepository(api),
                        UpdateTipUseCaseImpl(api, TipType.PERCENTAGE), UpdateTipUseCaseImpl(api, TipType.CURRENCY), PercentageTipCalculator(),
                        CurrencyTipCalculator(), TipValidator(), singleton.createAnalyticsUseCase(), singleton.configurationRepositoryProvider.get(),
                        DismissCustomTipReference(TipNavigatorImpl(singleton.contextProviderProvider.get())))
                }
            })
        }

        // The history list (its first screen): three pages of GET v2/history/me, each page's taps through the history coordinator.
        override fun injectHistoryFragment(historyFragment: HistoryFragment) {
            val singleton = singletonComponent
            historyFragment.viewModelFactory = InjectedProvider(object : DiModule<RideHistoryViewModel> {
                override fun get(): RideHistoryViewModel {
                    val application = ApplicationModule.provideApplication(singleton.appContext)
                    // One coordinator, configuration, analytics object and formatter pair are
                    // shared by all three pages, so taps from any page go to the same coordinator.
                    val coordinator = singleton.createBookingCoordinator()
                    val configurationRepository = singleton.configurationRepositoryProvider.get()
                    val analytics = singleton.createAnalyticsUseCase()
                    val timeFormatter = UiModuleFormatters.provideTimeFormatter(singleton.uiModule)
                    val dateFormatter = mm.DateTimeFormatter(
                        java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM))
                    // Each page gets its own history repository and its own discount and address
                    // formatters, because createHistoryRepository and the formatter constructors
                    // run once per page argument.
                    return RideHistoryViewModel(
                        application,
                        HistoryListBookingsViewModel(application, configurationRepository, analytics, singleton.createHistoryRepository(),
                            dateFormatter, timeFormatter, DiscountFormatterImpl(), AddressFormatterImpl(), CancellationEndRef(coordinator),
                            GoToHistoryDetailsReference(coordinator), GoToHistoryPrebookingDetailsReference(coordinator), GoToElnoViaReference(coordinator)),
                        HistoryListUpcomingBookingsViewModel(application, configurationRepository, analytics, singleton.createHistoryRepository(),
                            dateFormatter, timeFormatter, DiscountFormatterImpl(), AddressFormatterImpl(), CancellationEndRef(coordinator),
                            GoToHistoryDetailsReference(coordinator), GoToHistoryPrebookingDetailsReference(coordinator), GoToElnoViaReference(coordinator)),
                        HistoryListActiveBookingsViewModel(application, configurationRepository, analytics, singleton.createHistoryRepository(),
                            dateFormatter, timeFormatter, DiscountFormatterImpl(), AddressFormatterImpl(), CancellationEndRef(coordinator),
                            GoToHistoryDetailsReference(coordinator), GoToHistoryPrebookingDetailsReference(coordinator), GoToElnoViaReference(coordinator)),
                        CancellationEndAltRef(coordinator)
                    )
                }
            })
        }

        // The onboarding e-mail step (after the names): the account's address from GET v1/users/me, saved through
        // PATCH v1/users/me; its end and back through the onboarding coordinator.
        override fun inject(onboardingEmailFragment: OnboardingEmailFragment) {
            val singleton = singletonComponent
            onboardingEmailFragment.viewModelFactory = InjectedProvider(object : DiModule<OnboardingEmailViewModel> {
                override fun get(): OnboardingEmailViewModel {
                    // The model and the onboarding repository share this user repository, so
                    // reading and saving the address go through one object.
                    val userRepository = singleton.createUserRepository()
                    val onboardingFlowHost = AppComponent.createOnboardingCoordinator(singleton)
                    return OnboardingEmailViewModel(ApplicationModule.provideApplication(singleton.appContext), userRepository,
                        EmailValidator(), OnboardingRepositoryImpl(userRepository), singleton.createAnalyticsUseCase(),
                        OnStepCompletedRef(onboardingFlowHost), GoBackRef(onboardingFlowHost))
                }
            })
        }

        /** Onboarding's payment-method step: the account's cards (GET v1/payment-methods); a chosen card or Skip completes
         *  the step (on to the terms), Add card opens the add-card flow, back goes to the e-mail step (the callbacks as
         *  BookingModuleProviders.provideFareSelectorService wires them). */
        override fun inject(onboardingPaymentMethodFragment: com.belronex.passengerapp.presentation.screens.onboarding.payment.OnboardingPaymentMethodFragment) {
            val singleton = singletonComponent
            onboardingPaymentMethodFragment.viewModelFactory = InjectedProvider(object : DiModule<app.onboarding.payment.OnboardingPaymentMethodViewModel> {
                override fun get(): app.onboarding.payment.OnboardingPaymentMethodViewModel {
                    val onboardingFlowHost = AppComponent.createOnboardingCoordinator(singleton)
                    // One selection use case goes both to the save use case and to the
                    // step-completion check, so saving and checking work on the same object.
                    val selection = AppComponent.createPaymentMethodsSelectionUseCase(singleton)
                    // The card, add-card and back callbacks are ::invoke references on function
                    // objects wrapping the coordinator; the last lambda calls onStepCompleted only
                    // when it runs.
                    return app.onboarding.payment.OnboardingPaymentMethodViewModel(ApplicationModule.provideApplication(singleton.appContext),
                        ui.GetPaymentMethodsUseCase(singleton.createCardRepository()), app.state.LoadingStateImpl(),
                        payments.SavePaymentMethodUseCase(selection), steps.CheckStepCompletionUseCase(selection), singleton.createAnalyticsUseCase(),
                        singleton.configurationRepositoryProvider.get(), EditCreditCardFunction(onboardingFlowHost)::invoke,
                        AddCreditCardFunction2(onboardingFlowHost)::invoke, GoBackAltFunction(onboardingFlowHost)::invoke,
                        { onboardingFlowHost.onStepCompleted() })
                }
            })
        }

        /** Onboarding's terms step: Continue completes the step (on to booking), the links open their pages. */
        override fun inject(onboardingTermsFragment: com.belronex.passengerapp.presentation.screens.onboarding.terms.OnboardingTermsFragment) {
            val singleton = singletonComponent
            onboardingTermsFragment.viewModelFactory = InjectedProvider(object : DiModule<app.onboarding.terms.TermsViewModel> {
                override fun get(): app.onboarding.terms.TermsViewModel {
                    val onboardingFlowHost = AppComponent.createOnboardingCoordinator(singleton)
                    // Unlike the other screens, the tracker is a new EventTrackerImpl built here
                    // rather than createAnalyticsUseCase(); the terms and privacy URLs are
                    // resolved when get() runs.
                    return app.onboarding.terms.TermsViewModel(ApplicationModule.provideApplication(singleton.appContext),
                        app.state.LoadingStateImpl(), tracking.EventTrackerImpl(), AppComponent.provideTermsOfServiceUrl(singleton),
                        AppComponent.providePrivacyPolicyUrl(singleton), app.actions.SubmitTermsAction(onboardingFlowHost),
                        app.actions.OpenUrlAction(singleton.createUrlProvider()), app.actions.FinishOnboardingAction(onboardingFlowHost))
                }
            })
        }

        // The add-card flow's form: the typed card goes to POST v1/payment-methods; back and the added card end the flow.
        override fun injectAddCardFlowAddCardFragment(addCardFlowAddCardFragment: AddCardFlowAddCardFragment) {
            val singleton = singletonComponent
            addCardFlowAddCardFragment.viewModelFactory = InjectedProvider(object : DiModule<LiveLocationViewModelFactory> {
                override fun get(): LiveLocationViewModelFactory {
                    // The navigator is made per get() on the current context provider; both
                    // LiveLocation references wrap it, the secondary one first.
                    val navigator = AddCardNavigatorImpl(singleton.contextProviderProvider.get())
                    // One CardValidator is shared by the model and DefaultCardRules, so field
                    // checks and card rules use the same validator.
                    val cardValidator = CardValidator()
                    return LiveLocationViewModelFactory(ApplicationModule.provideApplication(singleton.appContext), singleton.createCardUseCase(),
                        singleton.createAnalyticsUseCase(), kotlinx.coroutines.Dispatchers.IO, DefaultPaymentRepository(), DefaultCardTypeResolver(),
                        DefaultLocaleMapper(), cardValidator, DefaultCardRules(cardValidator), LiveLocationSecondaryRef(navigator), LiveLocationPrimaryRef(navigator))
                }
            })
        }

        // The edit-card flow's form on the card it was opened for (GET v1/payment-methods/{id}); back ends the flow.
        override fun injectEditCardFlowEditCardFragment(editCardFlowEditCardFragment: EditCardFlowEditCardFragment) {
            val singleton = singletonComponent
            editCardFlowEditCardFragment.viewModelFactory = InjectedProvider(object : DiModule<RideViewModelFactory> {
                override fun get(): RideViewModelFactory {
                    // As in the add form, the navigator and validator are made per get().
                    val navigator = EditCardNavigatorImpl(singleton.contextProviderProvider.get())
                    val cardValidator = CardValidator()
                    // cardUseCase fills two parameters of the factory, so both card roles go
                    // through one object.
                    val cardUseCase = singleton.createCardUseCase()
                    return RideViewModelFactory(ApplicationModule.provideApplication(singleton.appContext), singleton.createAnalyticsUseCase(),
                        cardUseCase, DefaultPaymentRepository(), DefaultCardTypeResolver(), DefaultLocaleMapper(), cardValidator,
                        cardUseCase, DefaultCardRules(cardValidator), EditCardDismissCardsReference(navigator), EditCardDismissReference(navigator))
                }
            })
        }

        // The manage-payment-methods flow's first screen: the account's cards (GET/DELETE v1/payment-methods) through the
        // flow's navigator (as ModuleProviders.provideWalletPaymentMethodListViewModel wires it); the card actions model
        // deletes through the same repository.
        override fun injectUserPaymentMethodListFragment(userPaymentMethodListFragment: UserPaymentMethodListFragment) {
            val singleton = singletonComponent
            // Made once at injection for the list model; creditCardActions() makes a navigator of
            // its own, so the list and its actions hold different navigator objects.
            val navigator = AppComponent.createPaymentMethodsNavigator(singleton)
            userPaymentMethodListFragment.viewModelFactory = InjectedProvider(object : DiModule<WalletPaymentMethodListViewModel> {
                override fun get() = WalletPaymentMethodListViewModel(ApplicationModule.provideApplication(singleton.appContext),
                    singleton.createAnalyticsUseCase(), singleton.createCardRepository(),
                    AppComponent.createPaymentMethodsSelectionUseCase(singleton), ErrorMapper(), GoToAddCardRef(navigator),
                    GoToAddWalletRef(navigator), GoToWalletSettingsRef(navigator), singleton.configurationRepositoryProvider.get())
            })
            // The list fragment also gets a card-actions factory, the same kind the actions sheet
            // receives.
            userPaymentMethodListFragment.creditCardActionsViewModelFactory = creditCardActions()
        }

        /** A card's actions (edit, delete after the confirm), shared with the list through the activity's store. */
        private fun creditCardActions(): InjectedProvider<CreditCardActionsViewModel> {
            val singleton = singletonComponent
            // A new navigator per call of creditCardActions(), bound into both callbacks; the card
            // repository is made per get().
            val navigator = AppComponent.createPaymentMethodsNavigator(singleton)
            return InjectedProvider(object : DiModule<CreditCardActionsViewModel> {
                override fun get() = CreditCardActionsViewModel(ApplicationModule.provideApplication(singleton.appContext),
                    navigator::navigateToPaymentMethods, navigator::onResult, singleton.createCardRepository(),
                    singleton.createAnalyticsUseCase())
            })
        }

        override fun inject(creditCardActionsBottomSheetFragment: com.belronex.passengerapp.presentation.screens.payments.presentation.CreditCardActionsBottomSheetFragment) {
            creditCardActionsBottomSheetFragment.viewModelFactory = creditCardActions()
        }

        // The manage flow's add-card form: the typed card goes to POST v1/payment-methods; back and the added card return to the list.
        override fun injectManagePaymentMethodsFlowAddCardFragment(managePaymentMethodsFlowAddCardFragment: ManagePaymentMethodsFlowAddCardFragment) {
            val singleton = singletonComponent
            managePaymentMethodsFlowAddCardFragment.viewModelFactory = InjectedProvider(object : DiModule<BookingViewModelFactory> {
                override fun get(): BookingViewModelFactory {
                    // Unlike the list, the navigator here is made inside get(), as is the
                    // validator the rules wrap.
                    val navigator = AppComponent.createPaymentMethodsNavigator(singleton)
                    val cardValidator = CardValidator()
                    return BookingViewModelFactory(ApplicationModule.provideApplication(singleton.appContext), singleton.createCardUseCase(),
                        singleton.createAnalyticsUseCase(), kotlinx.coroutines.Dispatchers.IO, DefaultPaymentRepository(), DefaultCardTypeResolver(),
                        DefaultLocaleMapper(), cardValidator, DefaultCardRules(cardValidator), OnAddCardDismissAltRef(navigator), OnAddCardDismissRef(navigator))
                }
            })
        }

        // The manage flow's edit-card form on the card it was opened for (GET v1/payment-methods/{id}); back and the saved card return to the list.
        override fun injectManagePaymentMethodsFlowEditCardFragment(managePaymentMethodsFlowEditCardFragment: ManagePaymentMethodsFlowEditCardFragment) {
            val singleton = singletonComponent
            managePaymentMethodsFlowEditCardFragment.viewModelFactory = InjectedProvider(object : DiModule<PaymentViewModelFactory> {
                override fun get(): PaymentViewModelFactory {
                    // Same per-get() navigator and shared validator as the add form; the alternate
                    // dismiss reference comes first.
                    val navigator = AppComponent.createPaymentMethodsNavigator(singleton)
                    val cardValidator = CardValidator()
                    return PaymentViewModelFactory(ApplicationModule.provideApplication(singleton.appContext), singleton.createAnalyticsUseCase(),
                        singleton.createCardUseCase(), DefaultPaymentRepository(), DefaultCardTypeResolver(), DefaultLocaleMapper(), cardValidator,
                        DefaultCardRules(cardValidator), OnEditCardDismissAltRef(navigator), OnEditCardDismissRef(navigator))
                }
            })
        }

        // This and the injections below do nothing here but pass the fragment straight to
        // AppComponent's matching inject function, so their wiring lives with the component's
        // other booking members.
        override fun injectOfferCreditCardActions(params: com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment) =
            singletonComponent.injectOfferCreditCardActions(params)

        override fun injectCardForm(fragment: app.cardscreen.BaseCardViewModelFactory<*>) = singletonComponent.injectCardForm(fragment)

        override fun injectOfferPaymentMethodList(fragment: com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment) =
            singletonComponent.injectOfferPaymentMethodList(fragment)

        override fun injectBookingPaymentAuthorizationFragment(fragment: com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment) =
            singletonComponent.injectBookingPaymentAuthorization(fragment)

        override fun injectPairingScreen(fragment: app.pairing.PairingScreenFragment<*>) = singletonComponent.injectPairingScreen(fragment)

        // Partner delivery: the order page, its address searches and its payment authorisation (AppComponentDelivery.kt).
        override fun injectDeliveryOrder(fragment: app.delivery.DeliveryOrderFragment) = singletonComponent.injectDeliveryOrder(fragment)

        override fun inject(searchDeliveryPickupAddressFragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment) =
            singletonComponent.injectSearchDeliveryPickupAddress(searchDeliveryPickupAddressFragment)

        override fun inject(searchDeliveryDestinationAddressFragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment) =
            singletonComponent.injectSearchDeliveryDestinationAddress(searchDeliveryDestinationAddressFragment)

        override fun injectDeliveryPaymentAuthorizationFragment(fragment: com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment) =
            singletonComponent.injectDeliveryPaymentAuthorization(fragment)

        override fun injectPairingDestination(fragment: app.pairing.destination.PairingDestinationFragment) =
            singletonComponent.injectPairingDestination(fragment)

        override fun injectPairingPaymentAuthorizationFragment(fragment: com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment) =
            singletonComponent.injectPairingPaymentAuthorization(fragment)

        override fun injectPaymentAuthorizationConfirmationFragment(fragment: com.belronex.passengerapp.presentation.screens.booking.paymentauthorization.PaymentAuthorizationConfirmationFragment) =
            singletonComponent.injectPaymentAuthorizationConfirmation(fragment)

        // Takes a plain Fragment, so which fragments it accepts is decided by
        // AppComponent.injectElnoViaPage.
        override fun injectElnoViaPage(fragment: androidx.fragment.app.Fragment) = singletonComponent.injectElnoViaPage(fragment)

        override fun injectCancellationReasonSheet(fragment: androidx.fragment.app.Fragment) =
            singletonComponent.injectCancellationReasonSheet(fragment)

        override fun inject(elnoViaCallBottomSheet: com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment) =
            singletonComponent.injectElnoViaCallSheet(elnoViaCallBottomSheet)
        // The placed prebooking's page (book later), on the booking screen.
        override fun inject(prebookingConfirmationFragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment) =
            singletonComponent.injectPrebookingConfirmation(prebookingConfirmationFragment)

        override fun inject(offerFragment: com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment) =
            singletonComponent.injectOffer(offerFragment)

        override fun inject(offerVehicleListFragment: com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment) =
            singletonComponent.injectVehicleList(offerVehicleListFragment)

        override fun inject(historyEditPrebookingVehicleListFragment: com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingVehicleListFragment) =
            singletonComponent.injectHistoryEditPrebookingVehicleList(historyEditPrebookingVehicleListFragment)

        override fun inject(searchHistoryEditPrebookingDestinationAddressFragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment) =
            singletonComponent.injectSearchHistoryEditPrebookingDestinationAddress(searchHistoryEditPrebookingDestinationAddressFragment)

        override fun inject(searchHistoryEditPrebookingPickupAddressFragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment) =
            singletonComponent.injectSearchHistoryEditPrebookingPickupAddress(searchHistoryEditPrebookingPickupAddressFragment)

        override fun injectSearchHistoryEditPrebooking(params: com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingViaAddressFragment) =
            singletonComponent.injectSearchHistoryEditPrebookingViaAddress(params)

        override fun inject(notesDialogFragment: com.belronex.passengerapp.presentation.screens.booking.offernotes.NotesDialogFragment) =
            singletonComponent.injectOfferNotes(notesDialogFragment)

        override fun inject(customFieldDialogFragment: com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment) =
            singletonComponent.injectCustomFields(customFieldDialogFragment)

        override fun inject(offerCaltaRixFragment: com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment) =
            singletonComponent.injectOfferCaltaRix(offerCaltaRixFragment)
    }
}
