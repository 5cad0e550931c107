/*
 * Completes the edit-prebooking view model by wiring its dependencies into the superclass and
 * giving each tracking hook a concrete analytics event. The cancel dialog mapper, the save
 * continuation and the validation dialog callback call these hooks. Every hook forwards to
 * trackEvent with this view model and the stored eventTracker. The tracker is the only constructor
 * dependency kept here rather than handed to the superclass.
 */
package prebooking

import bookingmapping.BookingMapper
import tracking.EventTracker as AnalyticsTracker
import tracking.EventTracker
import android.app.Application
import flightinfo.FlightInfoUseCase
import addresscheck.AddressCheckUseCase
import com.belronex.passengerapp.presentation.base.trackEvent
import configuration.ConfigurationRepository
import pricing.PricingService
import googlepay.GooglePayUseCase
import bookingstore.ErrorReporter
import offerselection.OfferSelectionUseCase
import fareformat.GooglePayClient
import formatting.DateTimeFormatter as ServiceLocator
import formatting.PricingFormatter
import addresslookup.AddressLookup
import fareestimate.PaymentProcessor
import vehicleoffers.AddressSearch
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
import analytics.BookingValidationErrorDialogShownEvent
import analytics.CancelDialogViewEvent
import analytics.CancellationRequestedEvent
import analytics.OfferErrorEvent
import analytics.PrebookingOffersLoadedEvent
import analytics.PrebookingSavedEvent
import analytics.SaveFailedEvent
import analytics.SaveSucceededEvent
import bookingupdate.BookingUpdater

/**
 * Arguments reach the superclass in its own order, not the order declared here, so adding or
 * moving a dependency means editing both lists. Both serviceLocator and compose are
 * formatting.DateTimeFormatter values, and they go to different positions.
 */
class PrebookingViewModelImpl(
    application: Application,
    configurationRepository: ConfigurationRepository,
    eventTracker: EventTracker,
    addressLookup: AddressLookup,
    pricingService: PricingService,
    settingsStore: SettingsStore,
    paymentProcessor: PaymentProcessor,
    addressSearch: AddressSearch,
    addressCheckUseCase: AddressCheckUseCase,
    bookingUpdater: BookingUpdater,
    offerSelectionUseCase: OfferSelectionUseCase,
    flightInfoUseCase: FlightInfoUseCase,
    errorReporter: ErrorReporter,
    googlePayUseCase: GooglePayUseCase,
    bookingMapper: BookingMapper,
    serviceLocator: ServiceLocator,
    compose: formatting.DateTimeFormatter,
    pricingFormatter: PricingFormatter,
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
    addressLookup,
    bookingMapper,
    addressSearch,
    paymentProcessor,
    settingsStore,
    errorReporter,
    flightInfoUseCase,
    offerSelectionUseCase,
    pricingService,
    addressCheckUseCase,
    configurationRepository,
    googlePayClient,
    compose,
    pricingFormatter,
    goToDate,
    goToDetails,
    router,
    goToSetVia,
    goToFlightInfo,
    goToVehicleSelection,
    goToPayment,
    onPreBookingUpdated,
    goToSearch,
    bookingUpdater,
    googlePayUseCase,
) {
    // AnalyticsTracker aliases the same EventTracker import, so this exposes the constructor
    // parameter as a public property.
    val eventTracker: AnalyticsTracker = eventTracker

    // Called from BookingValidationDialogFunction when the validation error dialog is shown.
    override fun onBookingValidationErrorDialogShown() {
        trackEvent(this, eventTracker, BookingValidationErrorDialogShownEvent)
    }

    override fun onPrebookingSaved() {
        trackEvent(this, eventTracker, PrebookingSavedEvent)
    }

    // The cancel mapper calls this from the dialog's negative button, not when the dialog appears.
    override fun trackCancelDialogView() {
        trackEvent(this, eventTracker, CancelDialogViewEvent)
    }

    // Fired first in the cancel button's action, before the confirmation dialog is built.
    override fun trackCancellationRequested() {
        trackEvent(this, eventTracker, CancellationRequestedEvent)
    }

    override fun onOffersLoaded() {
        trackEvent(this, eventTracker, PrebookingOffersLoadedEvent)
    }

    override fun onOfferError() {
        trackEvent(this, eventTracker, OfferErrorEvent)
    }

    // RequestSaveContinuation calls this on every failed outcome except payment-requires-action,
    // which tracks nothing.
    override fun trackSaveFailed() {
        trackEvent(this, eventTracker, SaveFailedEvent)
    }

    // Called only for a confirmed booking, before onDestinationSelected.
    override fun trackSaveSucceeded() {
        trackEvent(this, eventTracker, SaveSucceededEvent)
    }
}
