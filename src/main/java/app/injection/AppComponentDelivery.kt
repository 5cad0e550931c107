/*
 * Builds the delivery graph around one app-wide DeliveryFlow: the order page's model, its two
 * address searches, payment authorisation and the date picker. The order model lives in the
 * activity's view model store, and the searches and picker find it there by class through
 * deliveryOrder, so whatever they pick lands on the same order. Navigators are created per model
 * but share the scoped activity provider, and each factory builds its model only when the
 * fragment's store asks for one.
 */
package app.injection

import addresslookup.AddressLookup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.addresssearch.SearchDeliveryDestinationAddressViewModel
import app.addresssearch.SearchDeliveryPickupAddressViewModel
import app.booking.navigation.GoToEditCardPaymentValidationReference
import app.booking.navigation.GoToPaymentAuthorizationReference2
import app.booking.navigation.GoToPaymentSelectorReference
import app.booking.navigation.GoToSetDeliveryAddressReference
import app.booking.navigation.GoToSetPickupAddressRelayReference
import app.booking.navigation.OnCancelReference
import app.booking.navigation.OnDeliveryConfirmedReference
import app.booking.navigation.OnDeliveryOrderDismissedReference
import app.booking.navigation2.CreateFavouriteAltFunction
import app.booking.navigation2.DatePickerAltFunction
import app.booking.navigation2.DateSelectedAltFunction
import app.booking.navigation2.FavouriteDateDismissedRef
import app.booking.navigation2.TimePickerAltFunction
import app.booking.navigation2.DeliveryAddressDismissedRef
import app.booking.navigation2.DeliveryAddressSetRef
import app.booking.navigation2.DeliveryBackFromPaymentAuthorizationOnPreAuthErrorReference
import app.booking.navigation2.DeliveryBackFromPaymentAuthorizationPressedAltReference
import app.booking.navigation2.DeliveryBackFromPaymentAuthorizationPressedReference
import app.booking.navigation2.DeliveryGoToPaymentAuthorizationConfirmedReference
import app.booking.navigation2.FavouriteActionsRef
import app.booking.navigation2.GoToCreateFavouriteLegacyRef
import app.booking.navigation2.GoToFavouriteActionsFunction
import app.booking.navigation2.PickupAddressDismissedFunction2
import app.booking.navigation2.PickupAddressSetFunction2
import app.booking.support.BookingViewModel
import app.contexts.ApplicationModule
import app.delivery.DeliveryBookingFetcher
import app.delivery.DeliveryFlow
import app.delivery.DeliveryOrderFragment
import app.delivery.DeliveryOrderViewModelImpl
import app.delivery.DeliveryService
import app.delivery.ScheduleBookingViewModel
import app.di.DiModule
import app.paymentauth.coroutines.DeliveryPaymentAuthorizationViewModel
import app.validation.DeliveryDestinationAddressValidator
import app.validation.DeliveryPickupAddressValidator
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment
import common.ApiClient
import fi.PaymentAuthorizationStore
import formatting.GooglePayClient
import ih.ConfirmPaymentMethodUseCase
import io.AccountNavigatorImpl
import lh.ConfirmUpdateBookingUseCase
import lh.GetBookingDetailsUseCase
import prebook.PrebookingDates
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

// Partner delivery: the order being filled in and its server paths, its navigator and its screens' models.

/** The delivery order being filled in and its server paths (v1/deliveries/offer, v1/deliveries), one per app. */
fun AppComponent.deliveryFlow(): DeliveryFlow = scoped("deliveryFlow") {
    // The create block runs once per app, so these are the repositories the flow's lambdas capture
    // for its whole life.
    val cards = createCardRepository()
    val selection = AppComponent.createPaymentMethodsSelectionUseCase(this)
    val users = createUserApi()
    // The name lambda fetches the profile on each call; any exception becomes null, and the joined
    // name is trimmed, so "Ana" and "" give "Ana".
    DeliveryFlow(ApiClient(retrofitBuilderProvider.get(), DeliveryService::class.java), { cards.getPaymentMethods() }, { selection.selectedId },
        { runCatching { users.getProfile() }.getOrNull()?.let { "${it.firstName} ${it.lastName}".trim() } })
}.get()

/**
 * Builds a new navigator on each call, all on the same scoped ActivityProvider.
 */
fun AppComponent.createDeliveryNavigator(): AccountNavigatorImpl = AccountNavigatorImpl(contextProviderProvider.get())

/** The order page's model, the activity's own (its address searches and date picker reach it there). */
fun AppComponent.deliveryOrderFactory(): InjectedProvider<DeliveryOrderViewModelImpl> = InjectedProvider(object : DiModule<DeliveryOrderViewModelImpl> {
    // Called by the view model store; each call builds a new model with a fresh navigator.
    override fun get(): DeliveryOrderViewModelImpl {
        val flow = deliveryFlow()
        val navigator = createDeliveryNavigator()
        // The same flow fills each data source parameter the order model takes, so they all see
        // one order. Its dates and times use the localized medium date and short time style.
        return DeliveryOrderViewModelImpl(ApplicationModule.provideApplication(appContext), flow, flow, flow, flow, flow, flow, AddressLookup(),
            flow, flow, flow.trip, configurationRepositoryProvider.get(), createAnalyticsUseCase(), GooglePayClient(),
            mm.DateTimeFormatter(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)),
            GoToSetPickupAddressRelayReference(navigator), GoToSetDeliveryAddressReference(navigator), GoToPaymentSelectorReference(navigator),
            GoToPaymentAuthorizationReference2(navigator), OnDeliveryConfirmedReference(navigator), OnCancelReference(navigator),
            GoToEditCardPaymentValidationReference(navigator), OnDeliveryOrderDismissedReference(navigator)).also { order ->
            // The order's reference and name are what its two typed fields hold.
            flow.orderId = { order.stopPoint.value.value }
            // Each order model built re-points the flow's orderId and name at its own fields, and
            // because the flow is app-wide, the most recently built model is the one they read.
            flow.name = { order.extraStopPoint.value.value }
        }
    }
})

/**
 * Returns the activity's existing order model, building it with deliveryOrderFactory only when the
 * store has none.
 */
private fun AppComponent.deliveryOrder(activity: FragmentActivity): DeliveryOrderViewModelImpl =
    ViewModelProvider(activity, deliveryOrderFactory())[DeliveryOrderViewModelImpl::class.java]

fun AppComponent.injectDeliveryOrder(fragment: DeliveryOrderFragment) {
    fragment.viewModelFactory = deliveryOrderFactory()
    // The navigator is created when a date is asked for, not at injection.
    fragment.selectDate = { createDeliveryNavigator().goToScheduleDelivery() }
}

/** The order's pickup search (GET v1/addresses/search): the address picked becomes the order's pickup. */
fun AppComponent.injectSearchDeliveryPickupAddress(fragment: SearchDeliveryPickupAddressFragment) {
    // Taken at injection, so the fragment must already be attached; the order model itself is
    // looked up only when the factory builds the search model.
    val activity = fragment.requireActivity()
    fragment.viewModelFactory = InjectedProvider(object : DiModule<SearchDeliveryPickupAddressViewModel> {
        override fun get(): SearchDeliveryPickupAddressViewModel {
            val navigator = createDeliveryNavigator()
            // The validator and the set function reach the same order: the validator through the
            // app-wide flow, and the set function through the activity's model.
            return SearchDeliveryPickupAddressViewModel(ApplicationModule.provideApplication(appContext), object : app.payment.PaymentRepository {},
                createAddressSearchRepository(), PickupAddressDismissedFunction2(navigator), CreateFavouriteAltFunction(navigator),
                FavouriteActionsRef(navigator), createAnalyticsUseCase(), DeliveryPickupAddressValidator(deliveryFlow()),
                PickupAddressSetFunction2(deliveryOrder(activity)))
        }
    })
}

/** The order's delivery address search: the address picked becomes the order's, and the offer is asked for. */
fun AppComponent.injectSearchDeliveryDestinationAddress(fragment: SearchDeliveryDestinationAddressFragment) {
    val activity = fragment.requireActivity()
    fragment.viewModelFactory = InjectedProvider(object : DiModule<SearchDeliveryDestinationAddressViewModel> {
        override fun get(): SearchDeliveryDestinationAddressViewModel {
            val navigator = createDeliveryNavigator()
            // As with the pickup, the dismiss and favourite callbacks go to the navigator, and the
            // picked address goes to the activity's order model.
            return SearchDeliveryDestinationAddressViewModel(ApplicationModule.provideApplication(appContext), object : app.payment.PaymentRepository {},
                createAddressSearchRepository(), DeliveryAddressDismissedRef(navigator), GoToCreateFavouriteLegacyRef(navigator),
                GoToFavouriteActionsFunction(navigator), createAnalyticsUseCase(), DeliveryDestinationAddressValidator(deliveryFlow()),
                DeliveryAddressSetRef(deliveryOrder(activity)))
        }
    })
}

/**
 * The order's payment authorisation: the order's own booking (the history paths) polled, its card authorised with POST
 * v1/payments/authorize; authorised, the order is placed; left, the order page shows again.
 */
fun AppComponent.injectDeliveryPaymentAuthorization(fragment: DeliveryPaymentAuthorizationFragment) {
    fragment.viewModelFactory = InjectedProvider(object : DiModule<DeliveryPaymentAuthorizationViewModel> {
        override fun get(): DeliveryPaymentAuthorizationViewModel {
            val navigator = createDeliveryNavigator()
            // One fetcher serves both the details use case and the authorisation store, and one
            // bookings API serves both confirm use cases, so they all work from the same booking
            // source.
            val bookingFetcher = DeliveryBookingFetcher(createHistoryRepository(), deliveryFlow())
            val api = createBookingsApi()
            return DeliveryPaymentAuthorizationViewModel(ApplicationModule.provideApplication(appContext), GetBookingDetailsUseCase(bookingFetcher),
                ConfirmUpdateBookingUseCase(api), ConfirmPaymentMethodUseCase(api), PaymentAuthorizationStore(bookingFetcher),
                DeliveryGoToPaymentAuthorizationConfirmedReference(navigator), DeliveryBackFromPaymentAuthorizationPressedReference(navigator),
                DeliveryBackFromPaymentAuthorizationPressedAltReference(navigator), DeliveryBackFromPaymentAuthorizationOnPreAuthErrorReference(navigator),
                createAnalyticsUseCase())
        }
    })
    fragment.sharedViewModelFactory = InjectedProvider(object : DiModule<BookingViewModel> {
        // The cast runs when the shared model is built, so the fragment must be attached to
        // BookingActivity at that point.
        override fun get(): BookingViewModel = (fragment.requireActivity() as BookingActivity).viewModelOf()
    })
}

/**
 * The delivery's date and time picker: the platform's pickers from 30 minutes ahead on; a saved time goes to the order
 * page (the activity's model), which shows it.
 */
fun AppComponent.createScheduleBookingViewModel(activity: FragmentActivity): ScheduleBookingViewModel {
    val navigator = createDeliveryNavigator()
    // One PrebookingDates object fills all three date parameters.
    val dates = PrebookingDates(deliveryFlow(), 30)
    // The date uses the localized medium style, and the picked date goes to the activity's order
    // model through DateSelectedAltFunction.
    return ScheduleBookingViewModel(ApplicationModule.provideApplication(appContext),
        mm.DateTimeFormatter(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)), app.providers.UiModuleFormatters.provideTimeFormatter(uiModule),
        DatePickerAltFunction(navigator), TimePickerAltFunction(navigator), dates, dates, dates, createAnalyticsUseCase(),
        DateSelectedAltFunction(deliveryOrder(activity)), FavouriteDateDismissedRef(navigator))
}
