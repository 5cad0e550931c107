package prebooking

import address.AddressFormatter
import analytics.AnalyticsTracker
import analytics.EventTracker
import android.app.Application
import bookingdata.BookingProvider
import bookingformat.BookingFormatter
import com.belronex.passengerapp.presentation.base.trackEvent
import configuration.ConfigurationRepository
import datetime.DateTimeFormatter
import errorformat.ErrorFormatter
import errorreporting.ErrorReporter
import flight.FlightInfoFormatter
import googlepay.GooglePayClient
import locator.ServiceLocator
import locator.StringProvider
import navigation.Navigator
import payment.PaymentProcessor
import preferences.RidePreferences
import routing.GoToDateFunction
import app.booking.navigation.GoToEditPrebookingFlightInfoFunction
import app.booking.navigation.GoToEditPrebookingVehicleSelectionFunction
import routing.GoToPaymentFunction
import routing.GoToPrebookingDetailsFunction
import routing.GoToSearchFunction
import app.booking.navigation.GoToSetViaAddressFunction
import app.booking.navigation.OnPreBookingUpdateSucceededFunction
import routing.Router
import settings.SettingsStore
import tracking.BookingValidationErrorDialogShownEvent
import tracking.CancelDialogViewEvent
import tracking.CancellationRequestedEvent
import tracking.OfferErrorEvent
import tracking.PrebookingOffersLoadedEvent
import tracking.PrebookingSavedEvent
import tracking.SaveFailedEvent
import tracking.SaveSucceededEvent
import vehicle.VehicleFormatter

/**
 * Concrete view model that passes its dependencies to EditPrebookingViewModel and turns each
 * tracking hook into one analytics event.
 */
class PrebookingViewModelImpl(
    application: Application,
    configurationRepository: ConfigurationRepository,
    eventTracker: EventTracker,
    navigator: Navigator,
    dateTimeFormatter: DateTimeFormatter,
    settingsStore: SettingsStore,
    paymentProcessor: PaymentProcessor,
    ridePreferences: RidePreferences,
    bookingFormatter: BookingFormatter,
    vehicleFormatter: VehicleFormatter,
    flightInfoFormatter: FlightInfoFormatter,
    bookingProvider: BookingProvider,
    errorReporter: ErrorReporter,
    errorFormatter: ErrorFormatter,
    addressFormatter: AddressFormatter,
    serviceLocator: ServiceLocator,
    compose: androidx.compose.ui.platform.j2_2,
    stringProvider: StringProvider,
    googlePayClient: GooglePayClient,
    goToSetVia: GoToSetViaAddressFunction,
    goToFlightInfo: GoToEditPrebookingFlightInfoFunction,
    goToVehicleSelection: GoToEditPrebookingVehicleSelectionFunction,
    onPreBookingUpdated: OnPreBookingUpdateSucceededFunction,
    router: Router,
    goToDetails: GoToPrebookingDetailsFunction,
    goToDate: GoToDateFunction,
    goToPayment: GoToPaymentFunction,
    goToSearch: GoToSearchFunction,
) : EditPrebookingViewModel(
    application,
    serviceLocator,
    navigator,
    addressFormatter,
    ridePreferences,
    paymentProcessor,
    settingsStore,
    errorReporter,
    bookingProvider,
    flightInfoFormatter,
    dateTimeFormatter,
    bookingFormatter,
    configurationRepository,
    googlePayClient,
    compose,
    stringProvider,
    goToSetVia,
    goToFlightInfo,
    goToVehicleSelection,
    router,
    onPreBookingUpdated,
    goToDetails,
    goToDate,
    goToPayment,
    goToSearch,
    vehicleFormatter,
    errorFormatter,
) {
    // Kept as a property because the parent constructor does not receive the event tracker.
    val eventTracker: AnalyticsTracker = eventTracker

    // Called by BookingValidationDialogFunction when the validation error dialog is displayed.
    override fun onBookingValidationErrorDialogShown() {
        trackEvent(this, eventTracker, BookingValidationErrorDialogShownEvent)
    }

    override fun onPrebookingSaved() {
        trackEvent(this, eventTracker, PrebookingSavedEvent)
    }

    // Used as the negative action of the cancel dialog built by CancelDialogMapper.
    override fun trackCancelDialogView() {
        trackEvent(this, eventTracker, CancelDialogViewEvent)
    }

    // Fired by the cancel button before the confirmation dialog is posted.
    override fun trackCancellationRequested() {
        trackEvent(this, eventTracker, CancellationRequestedEvent)
    }

    // Records the prebooking-specific offers event rather than the generic one.
    override fun onOffersLoaded() {
        trackEvent(this, eventTracker, PrebookingOffersLoadedEvent)
    }

    override fun onOfferError() {
        trackEvent(this, eventTracker, OfferErrorEvent)
    }

    // Called from each failing branch of RequestSaveContinuation.
    override fun trackSaveFailed() {
        trackEvent(this, eventTracker, SaveFailedEvent)
    }

    // Called only when the save outcome is BookingConfirmed.
    override fun trackSaveSucceeded() {
        trackEvent(this, eventTracker, SaveSucceededEvent)
    }
}
