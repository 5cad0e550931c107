/*
 * Fits the shared vehicle list model to the offer page. It hooks the current-offer repository so
 * that each added offer reaches the card, and it fetches the currency code once offers load. The
 * confirm and deselect hooks are left empty.
 */
package offers

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.vehiclelist.VehicleListViewModel
import app.booking.vehiclelist.addCurrentOffer
import app.booking.vehiclelist.fetchCurrencyCode
import app.fleet.DomainOffer
import booking.BookingRepositoryImpl
import configuration.ConfigurationRepository
import confirmoffer.ConfirmOfferUseCase
import currentoffer.CurrentOfferRepositoryImpl
import fare.OfferRepository
import formatting.AmountFormatter
import formatting.LocaleFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.GooglePayClient
import vehicle.VehicleRepositoryImpl

/** The offer page's vehicle list: a fleet's vehicles; the picked one's card shows its fare; Confirm books it instead. */
class OfferVehicleListViewModel(
    application: Application,
    offersRepository: VehicleOffersRepositoryImpl,
    currentOfferRepository: CurrentOfferRepositoryImpl,
    vehicleRepository: VehicleRepositoryImpl,
    bookingRepository: BookingRepositoryImpl,
    fareRepository: OfferRepository,
    confirmOfferUseCase: ConfirmOfferUseCase,
    eventTracker: GooglePayClient,
    currencyFormatter: LocaleFormatter,
    discountFormatter: AmountFormatter,
    configurationRepository: ConfigurationRepository,
    onOfferConfirmed: (offer: DomainOffer) -> Unit,
    onNavigateBack: () -> Unit,
) : VehicleListViewModel(application, offersRepository, currentOfferRepository, vehicleRepository, bookingRepository, fareRepository,
    confirmOfferUseCase, eventTracker, currencyFormatter, discountFormatter, configurationRepository, onOfferConfirmed, onNavigateBack) {

    init {
        // Each picked offer is shown on the card.
        currentOfferRepository.onAdded = { addCurrentOffer(it) }
    }

    /**
     * Another name for the base's loadOffers, called with the fleet id.
     */
    fun loadVehicles(vehicleId: String) = loadOffers(vehicleId)

    override fun onOffersLoaded() {
        // Runs on the IO dispatcher in the model's scope, so the fetch stays off the main thread
        // and is cancelled with the model.
        viewModelScope.launch(Dispatchers.IO) { fetchCurrencyCode() }
    }

    /**
     * This page needs no step before confirming.
     */
    override fun onBeforeConfirm() = Unit

    /**
     * Deselecting an offer needs no extra work here.
     */
    override fun onOfferDeselected() = Unit
}
