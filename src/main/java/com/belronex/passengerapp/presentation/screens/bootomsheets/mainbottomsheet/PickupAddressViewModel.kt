/*
 * Holds the booking sheet's pickup page state: field models whose taps switch the page to address
 * mode, sheet-state events, the rating banner turned into a tip, and the saved places. Taps go out
 * through searchEvents and pickupViewModel.modeSelectedEvents. Picked addresses come back through
 * addressViewModel.address into pickupViewModel.resultEvents. Saved places are fetched by
 * AddressViewModel off the main thread, and refresh copies them into a Compose list.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.pickup.PickupAddressDirections
import app.pickup.PickupNoOp
import app.pickup.PickupViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.presentation.base.BaseViewModel
import event.Event
import favourites.FavouriteRepository
import on.Result
import search.SearchUiState
import search.TipScreenEvent
import sheet.SheetState
import tracking.EventTracker

/**
 * The booking sheet's pickup page: the pickup address field (its text is the booking screen's
 * pickup address), the banner about the pickup's location, and the saved places below.
 */
class PickupAddressViewModel(
    application: Application,
    val pickupViewModel: PickupViewModel,
    val addressViewModel: AddressViewModel,
    val eventTracker: EventTracker
) : BaseViewModel(application) {

    enum class Mode { PICKUP, ADDRESS }

    enum class SheetEvent { BOTTOMSHEET_EXTENDED, BOTTOMSHEET_COLLAPSED }

    /**
     * PICKUP at start and after loadInitialState; a tap on either field switches it to ADDRESS.
     */
    var mode = Mode.PICKUP
    private var sheetState = SheetState.WRAP
    val direction = PickupAddressDirections.Initial

    val sheetEvents = MutableLiveData<SheetEvent>()
    val pickupNoOpEvents = MutableLiveData<Event<PickupNoOp>>()
    val stateEvents = MutableLiveData<Event<SheetState>>()
    val fragmentResults = MutableLiveData<Event<DomainAddress>>()
    val scrollToTop = MutableLiveData(false)
    val pickupCleared = MutableLiveData(false)
    val destinationCleared = MutableLiveData(false)

    /** The pickup address field: tapping it opens the address search. */
    val addressEvents = MutableLiveData<SearchUiState>()

    /** The page's top: the banner's title and text, or nothing. */
    val tipScreenEvent = pickupViewModel.ratingBanner.map { banner ->
        banner?.let { TipScreenEvent(title = it.content.title, subtitle = it.content.description) }
    }

    /** Saved places and recent addresses, listed below the field. */
    val favourites = AddressList()
    val recents = AddressList()

    fun sheetState(): SheetState = sheetState

    fun setSheetState(state: SheetState) {
        sheetState = state
        // postValue may be called from any thread. Several posts before the main thread runs keep
        // only the last one, while sheetState() already returns the newest value.
        stateEvents.postValue(Event(state))
    }

    /** The first look of the page: the pickup field, wrapped sheet, pickup mode. */
    fun loadInitialState() {
        mode = Mode.PICKUP
        setSheetState(SheetState.WRAP)
        setPickupText(null)
    }

    /** Shows [text] in the pickup address field. */
    fun setPickupText(text: String?) {
        // orEmpty shows a null text as an empty field. Each call builds a new model whose tap runs
        // onViewClicked.
        addressEvents.value = SearchUiState(text.orEmpty(), ::onViewClicked)
    }

    /** The destination field below the pickup: tapping it opens the address search for the destination. */
    val destinationEvents = MutableLiveData<SearchUiState>()

    /** The field whose address search is to open. */
    val searchEvents = MutableLiveData<Event<AddressFieldType>>()

    /** Shows [text] in the destination field ([hint] while there is none). */
    fun setDestinationText(text: String?, hint: String) {
        // Without a destination, the hint is the field's text. The tap follows the same steps as
        // onViewClicked but asks for the DESTINATION search.
        destinationEvents.value = SearchUiState(text ?: hint) {
            mode = Mode.ADDRESS
            pickupViewModel.modeSelectedEvents.value = Event(Mode.ADDRESS)
            searchEvents.value = Event(AddressFieldType.DESTINATION)
        }
    }

    /** The pickup field was tapped: the page turns to address entry. */
    fun onViewClicked() {
        // Both the local mode and the pickup model's event change, so this page and the pickup
        // model agree on address mode.
        mode = Mode.ADDRESS
        pickupViewModel.modeSelectedEvents.value = Event(Mode.ADDRESS)
        searchEvents.value = Event(AddressFieldType.PICKUP)
    }

    /** A picked address becomes the pickup. */
    fun handlePickupResult() {
        // With no address held, nothing happens; otherwise the pickup model receives the address
        // as a one-time event.
        addressViewModel.address.value?.let { pickupViewModel.resultEvents.value = Event(it) }
    }

    /** Loads the account's saved places again. */
    override fun refresh() {
        viewModelScope.launch {
            // The fetch runs on IO, while the launch stays on viewModelScope's main dispatcher, so
            // the Compose list is changed on the main thread.
            val places = withContext(Dispatchers.IO) { addressViewModel.addressSearchCoroutine() }
            // Clearing first replaces the list, so repeated refreshes don't stack duplicates; a
            // failed fetch leaves the list empty.
            favourites.state.clear()
            favourites.state.addAll(places)
        }
    }

    /** A list of addresses the page shows. */
    class AddressList {
        /**
         * A Compose snapshot list, so composables reading it redraw when it changes.
         */
        val state = mutableStateListOf<DomainAddress>()
    }
}

/** The page's address: the one it was opened with, and the account's saved places. */
class AddressViewModel(private val favouriteRepository: FavouriteRepository) : ViewModel() {
    val address = MutableLiveData<DomainAddress?>()
    val savedPlaces = MutableLiveData<List<DomainAddress>>(emptyList())

    fun setAddress(value: DomainAddress?) {
        address.value = value
    }

    /** Loads the account's saved places (none when the server can't be reached). */
    suspend fun addressSearchCoroutine(): List<DomainAddress> {
        val result = favouriteRepository.getFavourites()
        // A failure gives an empty list, and favourites without an address are dropped: three
        // favourites, one of them without an address, give two places.
        val places = if (result is Result.Success) result.value.mapNotNull { it.address } else emptyList()
        // postValue, because this may run off the main thread, as it does when refresh calls it on
        // IO.
        savedPlaces.postValue(places)
        return places
    }
}
