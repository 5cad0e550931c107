/*
 * Wires the Pair & Pay screens to one PairingFlow and a booking-flow coordinator. pairingFlow
 * builds the flow under scoped, and every screen model receives it in several roles, so the driver
 * search, code check, offer, destination and payment authorisation all act on that flow. Each
 * screen's navigation callbacks go to a BookingFlowCoordinator, made anew per call but over the
 * same pairingFlow. The destination search hands its choice to the finalization model in the
 * activity's ViewModelStore, the same model the pairing screen builds through
 * pairingFinalizationFactory.
 */
package app.injection

import app.booking.navigation2.ActivityViewModelProvider
import app.booking.navigation2.GoToCodeValidationRef
import app.booking.navigation2.GoToCreateFavouriteAltRef
import app.booking.navigation2.GoToFavouriteActionsAltRef
import app.booking.navigation2.OnDestinationDismissedRef
import app.booking.navigation2.OnDestinationSelectedRef
import app.booking.support.BookingViewModel
import app.contexts.ApplicationModule
import app.di.DiModule
import app.pairing.DriverSearchViewModel
import app.pairing.PairingFlow
import app.pairing.PairingScreenFragment
import app.pairing.PairingService
import app.pairing.destination.PairingDestinationFragment
import app.pairing.destination.PairingDestinationViewModel
import app.pairing.finalization.PairingFinalizationViewModel
import app.pairing2.PairingCodeValidationViewModel
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment
import common.ApiClient
import fares.FareCalculator
import fi.PaymentAuthorizationStore
import ih.ConfirmPaymentMethodUseCase
import io.BookingFlowCoordinator
import lh.ConfirmUpdateBookingUseCase
import lh.GetBookingDetailsUseCase
import name.validation.StringValidator
import pairingauthorization.AddressSearchViewModel

// Pair & Pay: the pairing flow on the server, its coordinator and its screens' models.

/** The pairing in progress and its server paths (v1/pairing/drivers, v1/pairings/...), one per app. */
fun AppComponent.pairingFlow(): PairingFlow = scoped("pairingFlow") {
    // The card repository is made inside the block, and the flow fetches the account's cards
    // through it each time it calls the lambda.
    val cards = createCardRepository()
    PairingFlow(ApiClient(retrofitBuilderProvider.get(), PairingService::class.java)) { cards.getPaymentMethods() }
}.get()

/**
 * The provider is fetched once and currentActivity is bound to it, so the favourites navigator
 * asks for the activity at each navigation.
 */
fun AppComponent.createBookingFlowCoordinator(): BookingFlowCoordinator =
    BookingFlowCoordinator(contextProviderProvider.get(), pairingFlow(), FavouriteScreensNavigator(contextProviderProvider.get()::currentActivity))

/** A pairing code is the driver's four digits. */
private val PairingCodeValidator = object : StringValidator {
    // The code must be exactly four characters, all digits: "1234" passes, while "123", "12a4" and
    // null fail. Char.isDigit accepts any Unicode decimal digit, not only 0 to 9.
    override fun isValid(s: String?) = s != null && s.length == 4 && s.all(Char::isDigit)
}

/** The offer's model, the activity's own (the destination search reaches it there). */
fun AppComponent.pairingFinalizationFactory(): InjectedProvider<PairingFinalizationViewModel> {
    val component = this
    return InjectedProvider(object : DiModule<PairingFinalizationViewModel> {
        override fun get(): PairingFinalizationViewModel {
            // Flow and coordinator are resolved each time a model is built. The payment-methods
            // callback fills three positional slots and leavePairing fills two.
            val flow = pairingFlow()
            val coordinator = createBookingFlowCoordinator()
            return PairingFinalizationViewModel(ApplicationModule.provideApplication(appContext), flow, flow, createAnalyticsUseCase(), flow,
                FareCalculator(), coordinator::leavePairing, flow, flow, coordinator::goToPairingPaymentMethods, flow, flow,
                component.configurationRepositoryProvider.get(), coordinator::goToPairingPaymentAuthorization, coordinator::onPairingAuthorized,
                { coordinator.goToPairingPaymentMethods() }, { coordinator.goToPairingPaymentMethods() }, { coordinator.leavePairing() },
                coordinator::goToPairingDestination)
        }
    })
}

/** The driver search, the code screen and the offer. */
@Suppress("UNCHECKED_CAST")
fun AppComponent.injectPairingScreen(fragment: PairingScreenFragment<*>) {
    // These three are made once at injection and shared by whichever factory the class name
    // selects.
    val application = ApplicationModule.provideApplication(appContext)
    val flow = pairingFlow()
    val coordinator = createBookingFlowCoordinator()
    // The fragment names its model class, and each cast below follows the name just compared. Any
    // name not matched gets the finalization factory.
    when (fragment.viewModelClassName()) {
        DriverSearchViewModel::class.java.name -> (fragment as PairingScreenFragment<DriverSearchViewModel>).viewModelFactory =
            InjectedProvider(object : DiModule<DriverSearchViewModel> {
                override fun get() = DriverSearchViewModel(application, flow, createAnalyticsUseCase(), flow::startPairing,
                    GoToCodeValidationRef(coordinator), coordinator::onPairingInfoSelectionDismissed)
            })
        PairingCodeValidationViewModel::class.java.name -> (fragment as PairingScreenFragment<PairingCodeValidationViewModel>).viewModelFactory =
            InjectedProvider(object : DiModule<PairingCodeValidationViewModel> {
                override fun get() = PairingCodeValidationViewModel(application, PairingCodeValidator, flow, flow, createAnalyticsUseCase(),
                    coordinator::onCodeValidated, coordinator::onPairingInfoSelectionDismissed) { coordinator.leavePairing() }
            })
        else -> (fragment as PairingScreenFragment<PairingFinalizationViewModel>).viewModelFactory = pairingFinalizationFactory()
    }
}

fun AppComponent.injectPairingDestination(fragment: PairingDestinationFragment) {
    val coordinator = createBookingFlowCoordinator()
    // The activity is taken at injection. A chosen destination reaches the finalization model
    // through this activity's ViewModelStore and the same factory the pairing screen uses.
    val activity = fragment.requireActivity()
    fragment.viewModelFactory = InjectedProvider(object : DiModule<PairingDestinationViewModel> {
        override fun get() = PairingDestinationViewModel(ApplicationModule.provideApplication(appContext), object : app.payment.PaymentRepository {},
            createAddressSearchRepository(), OnDestinationDismissedRef(coordinator), GoToCreateFavouriteAltRef(coordinator),
            GoToFavouriteActionsAltRef(coordinator), createAnalyticsUseCase(), pairingFlow(),
            OnDestinationSelectedRef(ActivityViewModelProvider(activity.viewModelStore, pairingFinalizationFactory())))
    })
}

/**
 * The paired ride's payment authorisation: its booking (the history paths) polled, the card authorised with POST
 * v1/payments/authorize; authorised, the pairing is finalised; left, the offer shows again.
 */
fun AppComponent.injectPairingPaymentAuthorization(fragment: PairingPaymentAuthorizationFragment) {
    fragment.viewModelFactory = InjectedProvider(object : DiModule<AddressSearchViewModel> {
        override fun get(): AddressSearchViewModel {
            // Each model gets a new coordinator, but the booking fetcher is the app-wide one,
            // shared by the details lookup and the authorisation store.
            val coordinator = createBookingFlowCoordinator()
            val bookingFetcher = currentBookingFetcher
            // One API instance serves both the update confirmation and the payment-method
            // confirmation.
            val api = createBookingsApi()
            // All three leave callbacks call onPairingAuthorizationLeft, and a successful
            // authorisation goes to onPairingAuthorized.
            return AddressSearchViewModel(ApplicationModule.provideApplication(appContext), GetBookingDetailsUseCase(bookingFetcher),
                ConfirmUpdateBookingUseCase(api), ConfirmPaymentMethodUseCase(api), PaymentAuthorizationStore(bookingFetcher),
                coordinator::onPairingAuthorized, { coordinator.onPairingAuthorizationLeft() }, { coordinator.onPairingAuthorizationLeft() },
                { coordinator.onPairingAuthorizationLeft() }, createAnalyticsUseCase())
        }
    })
    fragment.sharedViewModelFactory = InjectedProvider(object : DiModule<BookingViewModel> {
        // The activity is read when the factory runs, and the BookingActivity cast throws in any
        // other host.
        override fun get(): BookingViewModel = (fragment.requireActivity() as BookingActivity).viewModelOf()
    })
}
