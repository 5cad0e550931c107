/*
 * Drives a screen that lists one fleet's vehicle offers, lets the user pick one and confirms it.
 * Setting a fleet id fetches the current offer and the fleet's offers on the IO dispatcher. It
 * then refills the shared offers list, marks the current offer as selected and posts list items to
 * LiveData. Tapping an item changes the selection and saves it as the current offer. The confirm
 * button runs the confirm use case, then reports the offer and navigates back. Subclasses supply
 * three hooks, called while loading, before confirming and on deselection.
 */
package app.booking.vehiclelist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import booking.BookingRepository
import booking.BookingRepositoryImpl
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import configuration.ConfigurationRepository
import confirmoffer.ConfirmOfferUseCase
import rq.UnknownCouponResult
import currentoffer.CurrentOfferRepository
import currentoffer.CurrentOfferRepositoryImpl
import domain.DomainOffer
import event.Event
import fare.FareRepository
import fare.OfferRepository
import formatting.AmountFormatter
import formatting.CurrencyFormatter
import formatting.DiscountFormatter
import formatting.LocaleFormatter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import offerlist.OfferItem
import offers.VehicleOffersRepository
import offers.VehicleOffersRepositoryImpl
import on.Result as Result2
import search.ApplyButtonState
import app.core.resolve
import tracking.EventTracker
import tracking.GooglePayClient
import vehicle.VehicleRepository
import vehicle.VehicleRepositoryImpl

abstract class VehicleListViewModel(
    application: Application,
    offersRepository: VehicleOffersRepositoryImpl,
    currentOfferRepository: CurrentOfferRepositoryImpl,
    vehicleRepository: VehicleRepositoryImpl,
    bookingRepository: BookingRepositoryImpl,
    fareRepository: OfferRepository,
    private val confirmOfferUseCase: ConfirmOfferUseCase,
    eventTracker: GooglePayClient,
    currencyFormatter: LocaleFormatter,
    discountFormatter: AmountFormatter,
    internal val configurationRepository: ConfigurationRepository,
    protected val onOfferConfirmed: (offer: DomainOffer) -> Unit,
    protected val onNavigateBack: () -> Unit
) : BaseViewModel(application) {

    /**
     * The constructor takes concrete implementations but stores them under their interface types,
     * so the rest of the class only works through the interfaces.
     */
    protected val offersRepository: VehicleOffersRepository = offersRepository
    protected val currentOfferRepository: CurrentOfferRepository = currentOfferRepository
    internal val vehicleRepository: VehicleRepository = vehicleRepository
    internal val bookingRepository: BookingRepository = bookingRepository
    internal val fareRepository: FareRepository = fareRepository
    protected val eventTracker: EventTracker = eventTracker
    internal val currencyFormatter: CurrencyFormatter = currencyFormatter
    internal val discountFormatter: DiscountFormatter = discountFormatter

    /**
     * Cleared and refilled on each successful load; item taps look offers up here by id, so a tap
     * only works for ids from the latest load.
     */
    internal val offers: ArrayList<DomainOffer> = arrayListOf()
    private var fleetId = ""
    internal var currencyCode = ""

    /** Loading (the list's second state) and the error state, as the screen reads them. */
    val isLoading get() = tabTwoVisibility
    val hasError get() = tabOneVisibility

    val selectedOfferItem = MutableLiveData<OfferItem?>()
    val offerItems = MutableLiveData<List<OfferItem>>()
    val confirmButtonState = MutableLiveData<ApplyButtonState?>()
    /**
     * Holds the latest save of the selected offer so that a newer selection can cancel a save
     * still in flight.
     */
    private var offerJob: Deferred<*>? = null
    private var selectedOffer: DomainOffer? = null

    init {
        // The button is built once with a fixed label; a click does nothing while no offer has
        // been selected.
        confirmButtonState.value =
            ApplyButtonState(resolve(R.string.offers_screen_button_confirm), onClick = ::onOfferConfirmSelected)
    }

    override fun requestDismiss() {
        onNavigateBack()
    }

    protected abstract fun onOffersLoaded()

    protected abstract fun onBeforeConfirm()

    protected abstract fun onOfferDeselected()

    /** The fleet whose vehicles the list shows: its offers are loaded. */
    fun setFleetId(fleetId: String) {
        this.fleetId = fleetId
        loadOffers(fleetId)
    }

    fun loadOffers(fleetId: String) {
        // Switches to the second state, which isLoading reports, before any request starts.
        selectTab(2)
        viewModelScope.launch(Dispatchers.IO) {
            // This hook runs in its own coroutine, in parallel with the fetch below, so it is not
            // ordered after the offers arrive.
            onOffersLoaded()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // If the current offer cannot be fetched, this coroutine ends here without filling the
            // list or navigating.
            val offer = fetchCurrentOffer() ?: return@launch
            when (val offers = offersRepository.fetchOffers(fleetId)) {
                is Result2.Success -> {
                    this@VehicleListViewModel.offers.clear()
                    this@VehicleListViewModel.offers.addAll(offers.value.offers)
                    // Selecting before building the items makes the posted list already mark the
                    // current offer; selectOffer also saves that offer as current again.
                    selectOffer(offer)
                    updateOfferItems()
                }
                is Result2.Failure -> {
                    // A failed offer fetch posts a navigation event and leaves the screen.
                    navigateEvents.postValue(Event(UnknownCouponResult()))
                    onNavigateBack()
                }
            }
        }
    }

    private suspend fun fetchCurrentOffer() = currentOfferRepository.fetchCurrentOffer(null)
            .let { if (it is Result2.Success) it.value else null }

    private fun onOfferConfirmSelected() {
        selectedOffer?.let { offer ->
            viewModelScope.launch(Dispatchers.IO) {
                onBeforeConfirm()
                confirmOfferUseCase.confirm(offer)
            }.invokeOnCompletion { cause ->
                if (cause == null) {
                    // Only a normal completion reports the offer and navigates back; an exception
                    // or cancellation leaves the user on the screen.
                    viewModelScope.launch(Dispatchers.Main) {
                        onOfferConfirmed(offer)
                        onNavigateBack()
                    }
                }
            }
        }
    }

    private fun onOfferItemSelected(offerId: String) {
        // Unknown ids are ignored. Tapping the offer that is already selected does nothing. A tap
        // also does nothing unless the first state is visible, and a null visibility counts as not
        // visible.
        offers.firstOrNull { it.id == offerId }?.let { offer ->
            if (offer != selectedOffer && tabZeroVisibility.value == true) {
                onOfferDeselected()
                selectOffer(offer)
                updateOfferItems()
            }
        }
    }

    private fun updateOfferItems() {
        val callback: (offerId: String) -> Unit = ::onOfferItemSelected
        // postValue is used because this runs from IO coroutines as well as from item taps.
        offerItems.postValue(offers.map { offer ->
            val isActive = offer.id == selectedOffer?.id
            // The icon depends on seats: 6 seats or fewer gives the car icon, so 6 gives a car and
            // 7 gives a van.
            OfferItem(
                offer.id,
                offer.name,
                offer.subtitle,
                if (offer.seats <= 6) R.drawable.ic_offer_car else R.drawable.ic_offer_van,
                selected = isActive,
                onAction = callback
            )
        })
    }

    private fun selectOffer(offer: DomainOffer) {
        this.selectedOffer = offer
        selectTab(2)
        // A save still running for an earlier selection is cancelled; for example, tapping A then
        // B quickly leaves only B's save running.
        offerJob?.cancel()
        offerJob = viewModelScope.async(Dispatchers.IO) {
            currentOfferRepository.addCurrentOffer(offer)
        }
    }
}
