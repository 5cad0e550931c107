/*
 * Wires the prebooking edit screens to one shared edited prebooking and to whichever navigator the
 * hosting activity needs. editedPrebooking and editedPrebookingVehicles are kept under scoped
 * keys. So the edit screen, its date pickers, vehicle list, address searches and cancellation
 * sheets all read and change one object, while each factory builds a fresh history navigator or
 * booking coordinator around it. Screens that hand a result back (a date, an address, a vehicle)
 * reach the edit screen's model through ViewModelProvider on the activity, which returns the
 * instance already stored there. The fragment injectors only set factories, whose get runs later,
 * when the fragment asks for its model.
 */
package app.injection

import app.booking.navigation.GoToHistoryConfirmationCancellationReasonsFunction
import app.booking.navigation.GoToEditPrebookingFlightInfoFunction
import app.booking.navigation.GoToEditPrebookingVehicleSelectionFunction
import app.booking.navigation.GoToSetViaAddressFunction
import app.booking.navigation.OnPreBookingUpdateSucceededFunction
import io.BookingPrebookingCancellation
import prebooking.PrebookingViewModelImpl
import routing.GoToDateFunction
import routing.GoToPaymentFunction
import routing.GoToPrebookingDetailsFunction
import routing.GoToSearchFunction
import routing.Router
import app.contexts.ApplicationModule
import app.booking.navigation.GoToSetDateFunction
import app.booking.navigation.GoToSetDestinationAddressReference
import app.booking.navigation.GoToSetFlightInfoReference
import app.booking.navigation.GoToSetPickupAddressReference
import app.booking.navigation.GoToSetVehicleReference
import app.booking.navigation.GoToSetViaAddressReference
import app.booking.navigation.OnBackFromEditPrebookingReference
import app.booking.navigation.OnPreBookingUpdateSucceededReference
import app.history2.PrebookingListViewModel
import app.addresssearch.SearchHistoryEditPrebookingDestinationAddressViewModel
import app.booking.navigation2.CreateFavouriteRef
import app.booking.navigation2.DestinationAddressDismissedFunction
import app.booking.navigation2.DestinationAddressSetFunction
import app.booking.navigation2.PrebookFavouriteActionsFunction
import app.booking.navigation2.ViaAddressDismissedFunction
import app.validation.PrebookingDestinationAddressValidator
import app.validation.PrebookingPickupAddressValidator
import app.validation.PrebookingViaAddressValidator
import app.addresssearch.SearchHistoryEditPrebookingStopAddressViewModel
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingViaAddressFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment
import app.history2.PrebookingActionsViewModel
import app.booking.navigation2.OfferSelectedFunction
import app.booking.navigation2.VehicleDismissedFunction
import app.booking.vehiclelist.addCurrentOffer
import app.booking.vehiclelist.fetchCurrencyCode
import booking.BookingRepositoryImpl
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingVehicleListFragment
import com.belronex.unitedtaxis.R
import confirmoffer.ConfirmOfferUseCase
import currentoffer.CurrentOfferRepositoryImpl
import fare.OfferRepository
import formatting.AmountFormatter
import formatting.LocaleFormatter
import io.BookingOffers
import io.BookingTimes
import offers.VehicleOffersRepositoryImpl
import vehicle.VehicleRepositoryImpl
import app.history.navigation.CurrentHistoryBooking
import app.history.navigation.HistoryCoordinatorImpl
import app.history.navigation.HistoryPrebookingNavigator
import app.history.navigation.PrebookingSlots
import app.history.navigation.HistoryEventMapper
import app.history.navigation.HistoryParamsHandler
import bookings.BookingsApi
import bookingstore.EditedPrebooking
import bookingstore.PrebookingService
import common.ApiClient
import fareformat.GooglePayClient
import formatting.DateTimeFormatter
import formatting.PricingFormatter
import googlepay.GooglePayUseCase
import settings.SettingsStoreImpl
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.booking.navigation2.DateDismissedRef
import app.booking.navigation2.DatePickerFunction
import app.booking.navigation2.DateSelectedFunction
import app.booking.navigation2.TimePickerFunction
import app.di.DiModule
import app.history2.PreBookDateTimePickerViewModel
import app.booking.navigation2.OfferViewModelProvider2
import app.booking.navigation2.OnDateSelectedRef
import app.offerscreen.OfferViewModelImpl
import app.prebook.datetime.PreBookDateTimeViewModel
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import io.OfferPrebookingNavigator
import prebook.DraftPickupTime
import app.booking.navigation2.PrebookingCancelRef
import app.booking.navigation2.PrebookingCloseRef
import app.booking.navigation2.PrebookingConfirmRef
import app.booking.support.BookingViewModel
import app.callbacks.PrebookingConfirmationViewModel
import app.paymentmethod.PaymentMethodUseCaseImpl
import cardfetch.CardService
import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment
import prebooking.PaymentProcessor
import prebooking.PlacedBookingRepository
import prebook.PrebookingDates
import name.validation.StringValidator
import prebooking.PrebookingCancellationReasonListViewModel
import prebooking.PrebookingCustomCancellationReasonViewModel
import reasons.CancellationReasonsRepositoryImpl

// Members of the prebooking screens: the prebooking being edited and the history's edit screen model.

/** The prebooking being edited, one for the app: its details hand it on, the edit screens change and save it. */
val AppComponent.editedPrebooking: EditedPrebooking get() = scoped("editedPrebooking") {
    // Two separate ApiClient instances over the same builder provider, one typed on
    // PrebookingService and one on BookingsApi. Built inside scoped under its key, which the
    // screens below depend on: an edit made on one screen shows on another only because they share
    // this instance.
    EditedPrebooking(ApiClient(retrofitBuilderProvider.get(), PrebookingService::class.java),
        ApiClient(retrofitBuilderProvider.get(), BookingsApi::class.java), configurationRepositoryProvider.get())
}.get()

/** The vehicles offered for the route of the prebooking being edited (POST v1/offers), as its vehicle list reads them. */
val AppComponent.editedPrebookingVehicles: BookingOffers get() = scoped("editedPrebookingVehicles") {
    // The route is passed as a lambda, not a value, so each time BookingOffers asks for it,
    // editedPrebooking.route is read afresh; after the pickup or destination changes, the next
    // offers request uses the new route, not the one present when this was first built.
    BookingOffers(createBookingsApi(), BookingTimes()) { editedPrebooking.route }
}.get()

/** The history's prebooking edit screen's model: the one of [activity] that the edit screen shows. */
fun AppComponent.historyEditPrebookingModel(activity: FragmentActivity): PrebookingListViewModel =
    ViewModelProvider(activity, InjectedProvider<PrebookingListViewModel>(object : DiModule<PrebookingListViewModel> {
        // ViewModelProvider calls this factory only when the activity's ViewModelStore holds no
        // PrebookingListViewModel yet; later calls from the date picker, vehicle list and address
        // searches get that stored instance, which is why their results land on the edit screen
        // being shown.
        override fun get() = createPrebookingListViewModel()
    }))[PrebookingListViewModel::class.java]

/** The history coordinator's navigation for the prebooking screens, its current booking the one being edited. */
fun AppComponent.createHistoryPrebookingNavigator(): HistoryPrebookingNavigator {
    // A new CurrentHistoryBooking, params handler and coordinator on every call, so each factory
    // below gets its own navigator; one currentBooking object fills three coordinator slots plus
    // the navigator's own, and one paramsHandler fills three more, so all those slots see the same
    // state.
    val currentBooking = CurrentHistoryBooking(createHistoryRepository())
    val paramsHandler = HistoryParamsHandler(AppComponent.createBridaTorParams(this))
    // The coordinator comes first; after it come the same scoped edited prebooking and vehicle
    // offers that the edit screen's model reads.
    return HistoryPrebookingNavigator(HistoryCoordinatorImpl(currentBooking, currentBooking, currentBooking, HistoryEventMapper(),
        paramsHandler, paramsHandler, paramsHandler, contextProviderProvider.get(), PrebookingSlots()), currentBooking, editedPrebooking,
        contextProviderProvider.get(), editedPrebookingVehicles)
}

/** The history's prebooking edit screen model (as PrebookingListViewModel's constructor orders it), on the history coordinator. */
fun AppComponent.createPrebookingListViewModel(): PrebookingListViewModel {
    // Read once into a local and then handed to five constructor slots, plus its fare and offers,
    // so every reader and writer of the prebooking inside the model is this one object.
    val edited = editedPrebooking
    val coordinator = createHistoryPrebookingNavigator()
    // Argument order must match PrebookingListViewModel's constructor; several slots share a type
    // (five of edited, two DateTimeFormatter), so swapping two of them would still compile.
    return PrebookingListViewModel(ApplicationModule.provideApplication(appContext), configurationRepositoryProvider.get(),
        createAnalyticsUseCase(), addresslookup.AddressLookup(), pricing.PricingService(), SettingsStoreImpl(), edited.fare, edited.offers,
        edited, edited, edited, edited, edited, GooglePayUseCase(), bookingmapping.BookingMapper(), DateTimeFormatter(), DateTimeFormatter(),
        PricingFormatter(), GooglePayClient(), GoToSetDateFunction(coordinator), GoToSetPickupAddressReference(coordinator),
        GoToSetDestinationAddressReference(coordinator), GoToSetFlightInfoReference(coordinator), GoToSetViaAddressReference(coordinator),
        GoToSetVehicleReference(coordinator), GoToHistoryConfirmationCancellationReasonsFunction(coordinator),
        OnPreBookingUpdateSucceededReference(coordinator), OnBackFromEditPrebookingReference(coordinator))
}

/** The reasons for cancelling the prebooking being edited: a listed one cancels it, "other" asks for the passenger's words. */
fun AppComponent.createPrebookingCancellationReasonListViewModel(activity: FragmentActivity): PrebookingCancellationReasonListViewModel {
    // The lambdas below capture edited and read bookingId only when called, so the id is that of
    // the prebooking being edited at the moment of the tap.
    val edited = editedPrebooking
    val navigator = createHistoryPrebookingNavigator()
    // takeIf keeps the booking screen's cancellation wrapper only when the host is a
    // BookingActivity; elsewhere booking is null, and each lambda's ?: sends the step to the
    // history navigator instead. Both objects are built on every call, whichever one ends up used.
    val booking = BookingPrebookingCancellation(AppComponent.createBookingNavigator(this)).takeIf { activity is BookingActivity }
    return PrebookingCancellationReasonListViewModel(ApplicationModule.provideApplication(appContext), CancellationReasonsRepositoryImpl(),
        createAnalyticsUseCase(), { booking?.goToCustomCancellationReason(edited.bookingId) ?: navigator.goToCustomCancellationReason(edited.bookingId) },
        { booking?.onCancellationDismissed() ?: navigator.onCancellationDismissed() }, edited, { edited.bookingId },
        { booking?.onCancelled() ?: navigator.onCancelled() })
}

/** The passenger's own reason for cancelling the prebooking the sheet is for (any text given); sent, back to the history list. */
fun AppComponent.createPrebookingCustomCancellationReasonViewModel(activity: FragmentActivity): PrebookingCustomCancellationReasonViewModel {
    // Chosen as in the reason list: in a BookingActivity, onCancelled goes to the booking screen's
    // wrapper; otherwise it goes to the history navigator.
    val navigator = createHistoryPrebookingNavigator()
    val booking = BookingPrebookingCancellation(AppComponent.createBookingNavigator(this)).takeIf { activity is BookingActivity }
    // The inline validator accepts any string with a non-blank character: null, "" and "   " fail,
    // and " late " passes; the validator itself does no trimming.
    return PrebookingCustomCancellationReasonViewModel(ApplicationModule.provideApplication(appContext),
        object : StringValidator { override fun isValid(s: String?) = !s.isNullOrBlank() }, { booking?.onCancelled() ?: navigator.onCancelled() },
        editedPrebooking, createAnalyticsUseCase())
}

/**
 * The prebooking's date and time picker: the time of the prebooking being edited, the platform's pickers from the
 * earliest time the service takes (30 minutes ahead) on; a saved time goes back to the edit screen (the activity's model).
 */
fun AppComponent.createPreBookDateTimePickerViewModel(activity: FragmentActivity): PreBookDateTimePickerViewModel {
    // A fresh history navigator opens both the date picker and the time picker and takes the
    // dismiss step.
    val navigator = createHistoryPrebookingNavigator()
    // One PrebookingDates object fills three constructor slots, so all three are tied to the same
    // editedPrebooking.
    val dates = PrebookingDates(editedPrebooking, 30)
    // The activity's stored edit-screen model, not a new one: DateSelectedFunction hands it the
    // chosen date, so the open edit screen shows the change. If the picker is the first to ask,
    // this call creates that model.
    val edit = historyEditPrebookingModel(activity)
    // Dates use the platform's localized MEDIUM style in the default locale the formatter picks up
    // when built; times use the UI module's formatter.
    return PreBookDateTimePickerViewModel(ApplicationModule.provideApplication(appContext),
        mm.DateTimeFormatter(java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM)),
        app.providers.UiModuleFormatters.provideTimeFormatter(uiModule), DatePickerFunction(navigator), TimePickerFunction(navigator),
        dates, dates, dates, createAnalyticsUseCase(), DateSelectedFunction(edit), DateDismissedRef(navigator))
}

/**
 * The booking screen's prebooking edit (the confirmation's Edit), as PrebookingViewModelImpl's constructor orders it: the
 * prebooking being edited (the one just booked), its wrappers on the booking coordinator.
 */
fun AppComponent.createPrebookingViewModelImpl(): PrebookingViewModelImpl {
    // The same editedPrebooking as the history edit screen's, so an edit opened from the booking
    // confirmation and one opened from history act on one object.
    val edited = editedPrebooking
    val coordinator = AppComponent.createBookingNavigator(this)
    // The first nineteen arguments match createPrebookingListViewModel's; only the navigation
    // callbacks differ, and they all wrap the one booking coordinator built above.
    return PrebookingViewModelImpl(ApplicationModule.provideApplication(appContext), configurationRepositoryProvider.get(),
        createAnalyticsUseCase(), addresslookup.AddressLookup(), pricing.PricingService(), SettingsStoreImpl(), edited.fare, edited.offers,
        edited, edited, edited, edited, edited, GooglePayUseCase(), bookingmapping.BookingMapper(), DateTimeFormatter(), DateTimeFormatter(),
        PricingFormatter(), GooglePayClient(), GoToSetViaAddressFunction(coordinator), GoToEditPrebookingFlightInfoFunction(coordinator),
        GoToEditPrebookingVehicleSelectionFunction(coordinator), OnPreBookingUpdateSucceededFunction(coordinator), Router(coordinator),
        GoToPrebookingDetailsFunction(coordinator), GoToDateFunction(coordinator), GoToPaymentFunction(coordinator), GoToSearchFunction(coordinator))
}

/** The booking screen's prebooking edit's date row: the same picker as the history's; a saved time shows on that edit screen. */
fun AppComponent.createPrebookingEditDateViewModel(activity: BookingActivity): PreBookDateTimePickerViewModel {
    // It differs from the offer sheet's navigator below only by the edit date fragment's view id,
    // passed as a third argument.
    val navigator = OfferPrebookingNavigator(AppComponent.createBookingNavigator(this), contextProviderProvider.get(),
        com.belronex.unitedtaxis.R.id.edit_prebooking_date_fragment)
    val dates = PrebookingDates(editedPrebooking, 30)
    // Looked up in the BookingActivity's ViewModelStore: an existing PrebookingViewModelImpl
    // receives the chosen date, and createPrebookingViewModelImpl runs only when none is stored
    // yet.
    val edit = ViewModelProvider(activity, InjectedProvider<PrebookingViewModelImpl>(object : DiModule<PrebookingViewModelImpl> {
        override fun get() = createPrebookingViewModelImpl()
    }))[PrebookingViewModelImpl::class.java]
    // Built like the history picker; only the navigator and the model that receives the date
    // differ.
    return PreBookDateTimePickerViewModel(ApplicationModule.provideApplication(appContext),
        mm.DateTimeFormatter(java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM)),
        app.providers.UiModuleFormatters.provideTimeFormatter(uiModule), DatePickerFunction(navigator), TimePickerFunction(navigator),
        dates, dates, dates, createAnalyticsUseCase(), DateSelectedFunction(edit), DateDismissedRef(navigator))
}

/**
 * The offer page's book-later sheet: the booking's pickup time on the booking screen's draft, the platform's pickers from
 * the earliest time the service takes (30 minutes ahead) on; a saved time goes to the offer page's book button.
 */
fun AppComponent.createOfferDateTimeViewModel(activity: BookingActivity): PreBookDateTimeViewModel {
    // Inside the anonymous DiModule below, this means that object, so the component is captured
    // here to call createOfferViewModel on it explicitly.
    val component = this
    val navigator = OfferPrebookingNavigator(AppComponent.createBookingNavigator(this), contextProviderProvider.get())
    // The lambda looks up the activity's booking model each time the pickup time is needed, so the
    // dates follow the draft as it is then, not as it was when this sheet was built.
    val dates = PrebookingDates(DraftPickupTime { activity.viewModelOf().pickupBooking }, 30)
    val offerPage = OfferViewModelProvider2(activity, InjectedProvider(object : DiModule<OfferViewModelImpl> {
        override fun get() = component.createOfferViewModel(activity)
    }))
    // offerPage() is invoked once, while this model is built; the model it returns then receives
    // each saved date through OnDateSelectedRef.
    return PreBookDateTimeViewModel(ApplicationModule.provideApplication(appContext),
        mm.DateTimeFormatter(java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM)),
        app.providers.UiModuleFormatters.provideTimeFormatter(uiModule), DatePickerFunction(navigator), TimePickerFunction(navigator),
        dates, dates, dates, createAnalyticsUseCase(), OnDateSelectedRef(offerPage()), DateDismissedRef(navigator))
}

/**
 * The placed prebooking's page (after its payment is authorised): the booking in progress (the history's), the
 * account's card; Edit, Done and back go to the booking coordinator.
 */
fun AppComponent.injectPrebookingConfirmation(fragment: PrebookingConfirmationFragment) {
    // Captured so the factory's get below can call component members on it explicitly.
    val component = this
    // requireActivity throws IllegalStateException before the fragment is attached, and the as
    // cast throws ClassCastException outside a BookingActivity, so call this injector only on an
    // attached fragment of the booking screen.
    val activity = fragment.requireActivity() as BookingActivity
    // Nothing is built until get runs; each call then makes its own booking coordinator, wrapped
    // three times for confirm, close and cancel.
    fragment.viewModelFactory = InjectedProvider(object : DiModule<PrebookingConfirmationViewModel> {
        override fun get(): PrebookingConfirmationViewModel {
            val coordinator = AppComponent.createBookingNavigator(component)
            return PrebookingConfirmationViewModel(ApplicationModule.provideApplication(appContext), dates.DateFormatter(),
                app.providers.UiModuleFormatters.provideTimeFormatter(uiModule), GooglePayClient(), errors.ErrorReporterImpl(),
                PrebookingConfirmRef(coordinator), PrebookingCloseRef(coordinator), PrebookingCancelRef(coordinator),
                PlacedBookingRepository(currentBookingFetcher),
                PaymentProcessor(PaymentMethodUseCaseImpl(ApiClient(retrofitBuilderProvider.get(), CardService::class.java))),
                createAnalyticsUseCase(), configurationRepositoryProvider.get())
        }
    })
    // Returns the activity's booking model instead of building one, so the fragment and
    // BookingActivity act on the same BookingViewModel.
    fragment.mainViewModelFactory = InjectedProvider(object : DiModule<BookingViewModel> {
        override fun get(): BookingViewModel = activity.viewModelOf()
    })
}

/**
 * The prebooking edit's vehicle list: the vehicles offered for the prebooking's route (POST v1/offers), the card of the
 * one looked at with its fare; Confirm makes it the prebooking's vehicle on the edit screen, then back.
 */
fun AppComponent.injectHistoryEditPrebookingVehicleList(fragment: HistoryEditPrebookingVehicleListFragment) {
    // Taken when the injector runs, so requireActivity throws if the fragment is not attached yet;
    // the factory captures it.
    val activity = fragment.requireActivity()
    fragment.viewModelFactory = InjectedProvider(object : DiModule<PrebookingActionsViewModel> {
        override fun get(): PrebookingActionsViewModel {
            // The scoped offers for the edited route feed the repositories and
            // ConfirmOfferUseCase, so the list, the current card and confirmation all read one set
            // of offers.
            val offers = editedPrebookingVehicles
            val current = CurrentOfferRepositoryImpl(offers)
            // onAdded is set after construction because its body needs the finished view model,
            // which itself needs current. On each addition the currency code is fetched before the
            // offer is added. BookingRepositoryImpl and OfferRepository get suppliers that always
            // return null, and the chosen vehicle goes to the activity's stored edit-screen model.
            return PrebookingActionsViewModel(ApplicationModule.provideApplication(appContext), createAnalyticsUseCase(),
                VehicleOffersRepositoryImpl(offers, appContext.getString(R.string.app_name)), current, VehicleRepositoryImpl(offers),
                BookingRepositoryImpl { null }, OfferRepository { null }, ConfirmOfferUseCase(offers), createAnalyticsUseCase(),
                LocaleFormatter(), AmountFormatter(), configurationRepositoryProvider.get(),
                OfferSelectedFunction(historyEditPrebookingModel(activity)), VehicleDismissedFunction(createHistoryPrebookingNavigator())
            ).also { list -> current.onAdded = { list.fetchCurrencyCode(); list.addCurrentOffer(it) } }
        }
    })
}

/** The prebooking edit's destination search (GET v1/addresses/search): the address picked becomes the prebooking's destination. */
fun AppComponent.injectSearchHistoryEditPrebookingDestinationAddress(fragment: SearchHistoryEditPrebookingDestinationAddressFragment) {
    val activity = fragment.requireActivity()
    fragment.viewModelFactory = InjectedProvider(object : DiModule<SearchHistoryEditPrebookingDestinationAddressViewModel> {
        override fun get(): SearchHistoryEditPrebookingDestinationAddressViewModel {
            val navigator = createHistoryPrebookingNavigator()
            // object : PaymentRepository {} compiles only if the interface has no abstract
            // members, so every call on it takes the interface's defaults. The validator reads
            // editedPrebooking, and the accepted address goes to the activity's edit-screen model.
            return SearchHistoryEditPrebookingDestinationAddressViewModel(ApplicationModule.provideApplication(appContext),
                object : app.payment.PaymentRepository {}, createAddressSearchRepository(), DestinationAddressDismissedFunction(navigator),
                CreateFavouriteRef(navigator), PrebookFavouriteActionsFunction(navigator), createAnalyticsUseCase(),
                PrebookingDestinationAddressValidator(editedPrebooking), DestinationAddressSetFunction(historyEditPrebookingModel(activity)))
        }
    })
}

/** The prebooking edit's pickup search: the address picked becomes the prebooking's pickup, shown on the edit screen. */
fun AppComponent.injectSearchHistoryEditPrebookingPickupAddress(fragment: SearchHistoryEditPrebookingPickupAddressFragment) {
    val activity = fragment.requireActivity()
    fragment.viewModelFactory = InjectedProvider(object : DiModule<SearchHistoryEditPrebookingStopAddressViewModel> {
        override fun get(): SearchHistoryEditPrebookingStopAddressViewModel {
            val navigator = createHistoryPrebookingNavigator()
            // The stop search uses the same model class; this one becomes the pickup search
            // through the bound navigator::onPickupAddressDismissed, the pickup validator and the
            // pickup header string, while the address still goes out through
            // DestinationAddressSetFunction.
            return SearchHistoryEditPrebookingStopAddressViewModel(ApplicationModule.provideApplication(appContext),
                object : app.payment.PaymentRepository {}, createAddressSearchRepository(), navigator::onPickupAddressDismissed,
                CreateFavouriteRef(navigator), PrebookFavouriteActionsFunction(navigator), PrebookingPickupAddressValidator(editedPrebooking),
                DestinationAddressSetFunction(historyEditPrebookingModel(activity)), R.string.generic_header_pickup)
        }
    })
}

/** The prebooking edit's stop search: the address picked takes the place of the stop it was opened for, or is a new stop. */
fun AppComponent.injectSearchHistoryEditPrebookingViaAddress(fragment: SearchHistoryEditPrebookingViaAddressFragment) {
    val activity = fragment.requireActivity()
    // Read once when the injector runs and captured by the factory; a missing arguments bundle or
    // key gives an empty string through orEmpty rather than null.
    val viaId = fragment.arguments?.getString("viaId").orEmpty()
    fragment.viewModelFactory = InjectedProvider(object : DiModule<SearchHistoryEditPrebookingStopAddressViewModel> {
        override fun get(): SearchHistoryEditPrebookingStopAddressViewModel {
            val navigator = createHistoryPrebookingNavigator()
            // Differs from the pickup search in its dismiss function, its header string and a
            // validator that also receives viaId.
            return SearchHistoryEditPrebookingStopAddressViewModel(ApplicationModule.provideApplication(appContext),
                object : app.payment.PaymentRepository {}, createAddressSearchRepository(), ViaAddressDismissedFunction(navigator),
                CreateFavouriteRef(navigator), PrebookFavouriteActionsFunction(navigator), PrebookingViaAddressValidator(editedPrebooking, viaId),
                DestinationAddressSetFunction(historyEditPrebookingModel(activity)), R.string.generic_header_via)
        }
    })
}
