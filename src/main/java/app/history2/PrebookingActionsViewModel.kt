/*
 * Vehicle-list view model for prebooking. It forwards every dependency except the tracker to
 * VehicleListViewModel unchanged and in the same order, and adds only analytics hooks. Each
 * overridden callback sends one fixed event: before confirmation, when an offer is deselected, and
 * when offers load. The tracker is taken as the concrete tracking.EventTrackerImpl but stored as
 * the EventTracker interface.
 */
package app.history2

import analytics.BeforeConfirmEvent
import analytics.OfferDeselectedEvent
import analytics.OffersLoadedEvent
import android.app.Application
import currentoffer.CurrentOfferRepositoryImpl
import booking.BookingRepositoryImpl as BookingFormRepository
import com.belronex.passengerapp.presentation.base.trackAsync
import formatting.AmountFormatter
import formatting.LocaleFormatter
import configuration.ConfigurationRepository
import confirmoffer.ConfirmOfferUseCase
import tracking.GooglePayClient
import app.booking.navigation2.OfferSelectedFunction
import app.booking.navigation2.VehicleDismissedFunction
import offers.VehicleOffersRepositoryImpl
import fare.OfferRepository
import vehicle.VehicleRepositoryImpl
import tracking.EventTrackerImpl as DefaultEventTracker
import tracking.EventTracker
import app.booking.vehiclelist.VehicleListViewModel

class PrebookingActionsViewModel(
    application: Application,
    navigator: DefaultEventTracker,
    vehicleOffersRepository: VehicleOffersRepositoryImpl,
    currentOfferRepository: CurrentOfferRepositoryImpl,
    vehicleRepository: VehicleRepositoryImpl,
    bookingFormRepository: BookingFormRepository,
    offersRepository: OfferRepository,
    confirmOfferUseCase: ConfirmOfferUseCase,
    googlePayClient: GooglePayClient,
    localeFormatter: LocaleFormatter,
    amountFormatter: AmountFormatter,
    configurationRepository: ConfigurationRepository,
    offerSelectedFunction: OfferSelectedFunction,
    vehicleDismissedFunction: VehicleDismissedFunction
) : VehicleListViewModel(application, vehicleOffersRepository, currentOfferRepository, vehicleRepository, bookingFormRepository, offersRepository, confirmOfferUseCase, googlePayClient, localeFormatter, amountFormatter, configurationRepository, offerSelectedFunction, vehicleDismissedFunction) {

    /**
     * Stored under the EventTracker type, so code reading navigator sees only the interface; an
     * EventTrackerImpl can be assigned here because it is an EventTracker.
     */
    val navigator: EventTracker = navigator

    override fun onBeforeConfirm() {
        trackAsync(this, navigator, BeforeConfirmEvent)
    }

    override fun onOfferDeselected() {
        trackAsync(this, navigator, OfferDeselectedEvent)
    }

    override fun onOffersLoaded() {
        // Sends OffersLoadedEvent, while PrebookingListViewModel's onOffersLoaded sends
        // PrebookingOffersLoadedEvent, so the two view models report different events for the same
        // hook name.
        trackAsync(this, navigator, OffersLoadedEvent)
    }
}
