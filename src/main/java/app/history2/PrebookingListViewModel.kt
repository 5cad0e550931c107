/*
 * Edit-prebooking view model. It forwards its repositories, use cases and navigation references to
 * EditPrebookingBaseViewModel, reordered to match the superclass's parameter order. It adds two
 * things: choosing a vehicle offer and sending analytics. offerSelectionUseCase is kept as a
 * private property because onOfferSelected uses it after construction, while the other
 * dependencies pass straight through. onOfferSelected builds a ride Offer from a DomainOffer: it
 * uses the name for both name slots, passes null as the fourth argument, falls back to
 * VehicleType.STANDARD when vehicleType is null, and copies id and seats. Each overridden hook
 * sends exactly one fixed event through trackAsync, which is trackEvent under an import alias.
 */
package app.history2

import flightinfo.FlightInfoUseCase
import analytics.BookingReadyEvent
import analytics.CancelRequestedEvent
import analytics.LoadFailedEvent
import analytics.OfferAcceptedEvent
import analytics.OfferErrorEvent
import analytics.PrebookingOffersLoadedEvent
import analytics.PrebookingSavedEvent
import analytics.ReloadEvent
import android.app.Application
import formatting.DateTimeFormatter
import addresscheck.AddressCheckUseCase
import bookingupdate.BookingUpdater
import com.belronex.passengerapp.presentation.base.trackEvent as trackAsync
import formatting.PricingFormatter
import configuration.ConfigurationRepository
import app.booking.navigation.GoToHistoryConfirmationCancellationReasonsFunction
import app.booking.navigation.GoToSetDateFunction
import app.booking.navigation.GoToSetDestinationAddressReference
import app.booking.navigation.GoToSetFlightInfoReference
import app.booking.navigation.GoToSetPickupAddressReference
import app.booking.navigation.GoToSetVehicleReference
import app.booking.navigation.GoToSetViaAddressReference
import app.booking.navigation.OnBackFromEditPrebookingReference
import app.booking.navigation.OnPreBookingUpdateSucceededReference
import googlepay.GooglePayUseCase
import bookingstore.ErrorReporter
import offerselection.OfferSelectionUseCase
import addresslookup.AddressLookup
import pricing.PricingService
import fareformat.GooglePayClient
import bookingmapping.BookingMapper
import fareestimate.PaymentProcessor
import prebooking.EditPrebookingBaseViewModel
import settings.SettingsStore
import vehicleoffers.AddressSearch
import tracking.EventTracker as DefaultEventTracker
import tracking.EventTracker
import offers.DomainOffer
import ride.Offer

class PrebookingListViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    navigator: DefaultEventTracker,
    addressLookup: AddressLookup,
    pricingService: PricingService,
    settingsStore: SettingsStore,
    paymentProcessor: PaymentProcessor,
    addressSearch: AddressSearch,
    addressCheckUseCase: AddressCheckUseCase,
    bookingUpdater: BookingUpdater,
    private val offerSelectionUseCase: OfferSelectionUseCase,
    flightInfoUseCase: FlightInfoUseCase,
    errorReporter: ErrorReporter,
    googlePayUseCase: GooglePayUseCase,
    bookingMapper: BookingMapper,
    mapRepository: DateTimeFormatter,
    preferenceStorage: DateTimeFormatter,
    pricingFormatter: PricingFormatter,
    googlePayClient: GooglePayClient,
    goToSetDateFunction: GoToSetDateFunction,
    goToSetPickupAddressReference: GoToSetPickupAddressReference,
    goToSetDestinationAddressReference: GoToSetDestinationAddressReference,
    goToSetFlightInfoReference: GoToSetFlightInfoReference,
    goToSetViaAddressReference: GoToSetViaAddressReference,
    goToSetVehicleReference: GoToSetVehicleReference,
    goToHistoryConfirmationCancellationReasonsFunction: GoToHistoryConfirmationCancellationReasonsFunction,
    onPreBookingUpdateSucceeded: OnPreBookingUpdateSucceededReference,
    onBackFromEditPrebooking: OnBackFromEditPrebookingReference
) : EditPrebookingBaseViewModel(
    application,
    mapRepository,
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
    preferenceStorage,
    pricingFormatter,
    goToSetDateFunction,
    goToSetPickupAddressReference,
    goToSetDestinationAddressReference,
    goToSetViaAddressReference,
    goToSetFlightInfoReference,
    goToSetVehicleReference,
    goToHistoryConfirmationCancellationReasonsFunction,
    onPreBookingUpdateSucceeded,
    onBackFromEditPrebooking,
    bookingUpdater,
    googlePayUseCase
) {
    // The tracker is not passed to the superclass, so it is kept here. DefaultEventTracker and
    // EventTracker are the same type under two import names.
    val navigator: EventTracker = navigator

    /** The vehicle list's confirmed vehicle becomes the prebooking's; the edit screen shows it with its fare when back. */
    fun onOfferSelected(offer: DomainOffer) =
        offerSelectionUseCase.select(Offer(offer.id, offer.name, offer.name, null, offer.vehicleType ?: model.VehicleType.STANDARD, offer.seats))

    // Each override below sends one event and does nothing else. None of them calls super, so any
    // body the base class gives these hooks is replaced.
    override fun onBookingReady() {
        trackAsync(this, navigator, BookingReadyEvent)
    }

    override fun onPrebookingSaved() {
        trackAsync(this, navigator, PrebookingSavedEvent)
    }

    // Only reports the failure; it neither retries nor reloads, and a reload sends its own
    // ReloadEvent through onReload.
    override fun onLoadFailed() {
        trackAsync(this, navigator, LoadFailedEvent)
    }

    override fun onReload() {
        trackAsync(this, navigator, ReloadEvent)
    }

    // Uses PrebookingOffersLoadedEvent rather than the OffersLoadedEvent that
    // PrebookingActionsViewModel sends from its own onOffersLoaded, so the two screens report
    // different events.
    override fun onOffersLoaded() {
        trackAsync(this, navigator, PrebookingOffersLoadedEvent)
    }

    override fun onOfferError() {
        trackAsync(this, navigator, OfferErrorEvent)
    }

    override fun onOfferAccepted() {
        trackAsync(this, navigator, OfferAcceptedEvent)
    }

    override fun onCancelRequested() {
        trackAsync(this, navigator, CancelRequestedEvent)
    }
}
