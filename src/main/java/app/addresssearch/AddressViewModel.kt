/*
 * Runs the booking's address search for pickup, destination and via stops. Typed text restarts a
 * search whose rows land in addressesLiveData. A chosen address is written into the draft from
 * rideUpdater.ride, checked for coverage, and only then passed to the booking screen through
 * update. Field texts and focus live in addressFieldsState, and the stops live in viaList,
 * mirrored to viasFlow. applyAddress must run before continueSelection, which reads the address
 * back from the draft or from pendingAddress.
 */
package app.addresssearch

import address.AddressItem
import address.AddressItemHeaderModel
import address.AddressItemSuggestionModel
import address2.AddressSearchRepository
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Action
import app.payment.PaymentRepository
import app.ui.addressfields.AddressField
import app.ui.addressfields.AddressFieldsHandler
import app.ui.addressfields.AddressFieldsState
import app.ui.addressfields.ViaField
import app.ui.fields.ViaAddressFieldType
import booking.BookingHelper
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import com.belronex.unitedtaxis.R
import coupons.CouponContent
import errors.ErrorReporter
import event.Event
import favourites.FavouriteRepository
import ff.ConfigurationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import on.Result
import recents.RecentAddressesRepository
import rq.UnknownCouponResult
import search.TipScreenEvent
import settings.SettingsStore
import strings.getString
import suggestion.SuggestionType
import suggestions.AddressSuggestion
import suggestions.AddressSuggestionsSource
import tracking.EventTracker
import java.util.Locale

/** The booking's draft that the address search fills in, and how the booking screen is told of it. */
interface RideUpdater {
    /**
     * The view model writes addresses into this draft directly and then hands the same object to
     * update.
     */
    val ride: BookingHelper
    fun update(ride: BookingHelper)
    /** Whether the service covers [address]; a failed check counts as covered. */
    suspend fun isCovered(address: DomainAddress): Boolean
}

/**
 * The booking's address search: pickup, destination and via fields over one suggestion list. A
 * typed text lists the server's matching lines; choosing one looks the full address up, stores it
 * in the booking's draft for the focused field and goes on. With an empty text the list shows the
 * account's favourites and the recent addresses.
 */
open class AddressViewModel(
    application: Application,
    paymentRepository: PaymentRepository,
    addressSearchRepository: AddressSearchRepository,
    val settingsStore: SettingsStore,
    val errorReporter: ErrorReporter,
    val screen: EventTracker,
    val configurationRepository: ConfigurationRepository,
    private val onAddressesSet: suspend () -> Any?,
    private val onDismissed: suspend () -> Any?,
    private val createFavourite: (Action.CreateFavourite) -> Unit,
    private val favouriteActions: (DomainFavourite) -> Unit,
    val rideUpdater: RideUpdater,
    private val suggestionsSource: AddressSuggestionsSource,
    private val favouriteRepository: FavouriteRepository,
    private val recentAddresses: RecentAddressesRepository,
) : BaseAddressSearchViewModel(application, paymentRepository, addressSearchRepository, {}, createFavourite, favouriteActions) {

    val addressRepository get() = addressSearchRepository
    val tracker get() = screen
    // Read through rideUpdater on every access, so each write lands on the draft the updater holds
    // at that moment.
    val ride: BookingHelper get() = rideUpdater.ride
    val addressSelection: BookingHelper get() = ride

    override val title: String get() = getString(R.string.generic_header_destination)

    /** The field the typed text and the chosen address are for. */
    var addressFieldType: AddressFieldType? = AddressFieldType.DESTINATION
    // The setter is renamed on the JVM because its default name would clash with the
    // setPendingAddress function below, which has the same signature.
    @set:JvmName("assignPendingAddress")
    var pendingAddress: DomainAddress? = null

    val toolbarState = MutableStateFlow<TipScreenEvent?>(TipScreenEvent(title = title))
    val viasFlow = MutableStateFlow<List<ViaField>>(emptyList())
    // Each stop pairs its field with its chosen address, which stays null until one is chosen;
    // viasFlow is republished from the fields after each change.
    val viaList = mutableListOf<Pair<ViaField, DomainAddress?>>()
    // This reads addressFieldType, so it relies on that property being initialised above it; with
    // the order swapped, the type would still be null here and neither field would start focused.
    val addressFieldsState = MutableStateFlow(fieldsFromRide(false))
    // Holds the server suggestions for the current text; search and the list builders read and
    // clear this one shared list.
    val addresses = mutableListOf<AddressSuggestion>()
    val addressesLiveData = MutableLiveData<List<AddressItem>>(emptyList())
    val errorEvent = MutableLiveData<Event<UnknownCouponResult>>()
    /** The field whose address the service doesn't cover (the no-coverage error shows it). */
    val noCoverageEvent = MutableLiveData<Event<AddressFieldType?>>()

    // Kept between searches, so an empty text can list the favourites without fetching them again.
    private var favourites: List<DomainFavourite> = emptyList()
    private var searchJob: Job? = null

    val addressFieldsHandler = object : AddressFieldsHandler {
        override fun onTextChanged(fieldType: AddressFieldType, text: String) {
            setFocusedField(fieldType)
            setFieldText(fieldType, text)
            searchJob?.cancel()
            // A search for older text is cancelled before one for the new text starts; the
            // cancellation takes effect at the old search's suspension points.
            searchJob = viewModelScope.launch { search(text) }
        }

        override fun onFocused(fieldType: AddressFieldType) = setFocusedField(fieldType)

        override fun onAddVia() = AddViaFunction(this@AddressViewModel).invoke()
    }

    // The init block comes after every property initialiser, so the flows and lists it touches
    // already exist when it runs.
    init {
        viewModelScope.launch {
            // canAddVia starts false from fieldsFromRide and is replaced each time the callback
            // reports a value; copy keeps the rest of the field state.
            viasFeatureStatusCoroutine { enabled -> addressFieldsState.value = addressFieldsState.value.copy(canAddVia = enabled) }
        }
        reload()
    }

    /** Loads the favourites again and shows the list for the current text. */
    fun reload() {
        viewModelScope.launch {
            // Any result other than Success gives an empty list, which leaves out the favourites
            // section.
            favourites = (favouriteRepository.getFavourites() as? Result.Success)?.value.orEmpty()
            // The list is posted rather than set, so it may change after reload returns; with no
            // suggestions it shows the saved addresses.
            addressesLiveData.postValue(mapAddresses(addresses))
        }
    }

    override fun requestDismiss() {
        viewModelScope.launch { onDismissed() }
    }

    override suspend fun onSelection() {
        // With no selected address nothing happens; otherwise the address is stored before
        // continueSelection reads it back.
        applyAddress(selectedAddress ?: return)
        continueSelection()
    }

    fun setFocusedField(fieldType: AddressFieldType?) {
        addressFieldType = fieldType
        val state = addressFieldsState.value
        // Only pickup and destination carry a focus flag; a via or a null field clears both.
        addressFieldsState.value = state.copy(
            pickup = state.pickup.copy(isFocused = fieldType == AddressFieldType.PICKUP),
            destination = state.destination.copy(isFocused = fieldType == AddressFieldType.DESTINATION)
        )
    }

    /** Looks the typed text up: the server's matching lines, or the saved ones for an empty text. */
    suspend fun search(text: String) {
        addresses.clear()
        // Blank text skips the server; e.g. "  " leaves the suggestions empty, so the saved
        // addresses show instead.
        if (text.isNotBlank()) addresses += suggestionsSource.suggest(text, Locale.getDefault().language)
        // Set before the rows are built, because mapAddresses reads it: e.g. "zzz" with no matches
        // gives true, and the list comes back empty instead of showing the saved addresses.
        showNotFound.value = text.isNotBlank() && addresses.isEmpty()
        addressesLiveData.postValue(mapAddresses(addresses))
    }

    /** The suggestions as rows; with none, the favourites and the recent addresses under their headers. */
    fun mapAddresses(addresses: List<AddressSuggestion>): List<AddressItem> {
        // Suggestions take priority: each becomes a SEARCH row with no id or subtitle, and a tap
        // runs the suggestion action in a coroutine.
        if (addresses.isNotEmpty()) return addresses.map { suggestion ->
            AddressItemSuggestionModel(null, CouponContent(title = suggestion.text,
                onSelect = { viewModelScope.launch { OnSuggestionSelectedAction(this@AddressViewModel, suggestion).invoke() } }),
                SuggestionType.SEARCH)
        }
        if (showNotFound.value == true) return emptyList()
        val items = mutableListOf<AddressItem>()
        // Favourites without an address are skipped, and the header appears only when at least one
        // remains.
        val saved = favourites.filter { it.address != null }
        if (saved.isNotEmpty()) {
            items += AddressItemHeaderModel(cell = uitext.TipHeaderState(getString(R.string.address_tag_favourite), null))
            saved.forEach { favourite ->
                items += AddressItemSuggestionModel(favourite.address?.id, CouponContent(title = favourite.name,
                    subtitle = favourite.address?.description,
                    onSelect = { viewModelScope.launch { OnFavouriteSelectedCoroutine(this@AddressViewModel, addresslist.FavouriteItem(favourite)).invoke() } }),
                    SuggestionType.FAVOURITE)
            }
        }
        // Read synchronously on every build, so a recent address added in continueSelection shows
        // the next time the list is built.
        val recents = recentAddresses.getRecentAddresses()
        if (recents.isNotEmpty()) {
            items += AddressItemHeaderModel(cell = uitext.TipHeaderState(getString(R.string.address_tag_recent), null))
            // Inside each row's tap, this refers to the view model, and the synchronous recent
            // action runs before the coroutine is launched.
            recents.forEach { address ->
                items += AddressItemSuggestionModel(address.id, CouponContent(title = address.description.orEmpty(),
                    onSelect = {
                        OnRecentSelectedAction(this).invoke()
                        viewModelScope.launch { OnRecentSelectedCoroutine(this@AddressViewModel, addresslist.RecentItem(addresslist.RecentAddress(address))).invoke() }
                    }),
                    SuggestionType.RECENT)
            }
        }
        return items
    }

    /** Stores [address] for the focused via (or the destination when no via has the focus). */
    fun applyAddress(address: DomainAddress) {
        // Pickup goes to the pickup, a via to its stop, and anything else, a null field included,
        // to the destination.
        when (val field = addressFieldType) {
            AddressFieldType.PICKUP -> ride.pickupAddress = address
            is ViaAddressFieldType -> {
                // Stops are matched by field type, and only the first match counts; with no match
                // the draft is left as it was.
                val index = viaList.indexOfFirst { it.first.address.fieldType == field }
                if (index >= 0) {
                    viaList[index] = Pair(viaList[index].first.let { it.copy(address = it.address.copy(text = address.description.orEmpty())) }, address)
                    viasFlow.value = viaList.map { it.first }
                    // Stops without an address are left out but the order is kept; e.g. stops
                    // A(x), B(none) and C(z) give the draft [x, z].
                    ride.viaAddresses = viaList.mapNotNull { it.second }
                }
            }
            else -> ride.destinationAddress = address
        }
        // Set for every field, since continueSelection reads a via's address only from here.
        pendingAddress = address
    }

    /**
     * After an address is stored: an address outside the service's coverage shows the no-coverage
     * error; else the booking screen is updated, and unless stops are being edited the search goes on
     * (once the ride has its destination).
     */
    suspend fun continueSelection() {
        val field = addressFieldType
        // Pickup and destination are read back from the draft, and any other field uses
        // pendingAddress; with no address the method returns and does nothing more.
        val address = when (field) {
            AddressFieldType.PICKUP -> ride.pickupAddress
            AddressFieldType.DESTINATION -> ride.destinationAddress
            else -> pendingAddress
        } ?: return
        if (!rideUpdater.isCovered(address)) {
            // The uncovered address is taken back out of the draft.
            when (field) {
                AddressFieldType.PICKUP -> ride.pickupAddress = null
                AddressFieldType.DESTINATION -> ride.destinationAddress = null
                is ViaAddressFieldType -> {
                    // An uncovered via keeps the text that applyAddress wrote but loses its
                    // address, so canConfirmVias turns false.
                    val index = viaList.indexOfFirst { it.first.address.fieldType == field }
                    if (index >= 0) {
                        viaList[index] = Pair(viaList[index].first, null)
                        ride.viaAddresses = viaList.mapNotNull { it.second }
                    }
                }
                else -> Unit
            }
            // The event carries null when no field was focused; it is posted, so observers receive
            // it on the main thread.
            noCoverageEvent.postValue(Event(field))
            return
        }
        // Only covered addresses reach the recents.
        recentAddresses.add(address)
        rideUpdater.update(ride)
        // Rebuilt from the draft, so the fields show the stored addresses' descriptions in place
        // of the typed text.
        addressFieldsState.value = fieldsFromRide(addressFieldsState.value.canAddVia)
        addresses.clear()
        // The suggestions are dropped and the list is rebuilt without them.
        addressesLiveData.postValue(mapAddresses(addresses))
        // While stops are being edited, the search stays open; e.g. with one stop listed, choosing
        // an address does not move on.
        if (viaList.isEmpty()) tipStep()
    }

    /** The step after the addresses are confirmed: the offer page, which comes only with a destination. */
    suspend fun tipStep() {
        // e.g. a chosen pickup with no destination yet keeps the search open.
        if (ride.destinationAddress != null) onAddressesSet()
    }

    fun setPendingAddress(address: DomainAddress?) {
        pendingAddress = address
    }

    /** Shows the booking screen the stops as they are now, and whether OK may be tapped. */
    fun refreshViaState() {
        rideUpdater.update(ride)
        // With no toolbar state, only the draft update happens; a null action stays null.
        val state = toolbarState.value ?: return
        // e.g. stops A(x) and B(none) disable OK, while with no stops all() is true and OK is
        // enabled.
        toolbarState.value = state.copy(action = state.action?.copy(isEnabled = canConfirmVias()))
    }

    /** OK may be tapped once every stop has its address. */
    fun canConfirmVias(): Boolean = viaList.all { it.second != null }

    fun createViaField(id: String, text: String): ViaField {
        val fieldType = ViaAddressFieldType(id)
        // The remove action and every later lookup find this stop by its field type, which is
        // built from id.
        return ViaField(AddressField(fieldType, text, getString(R.string.via_cell_title)), RemoveAddressViaAction(this, fieldType))
    }

    /** Puts the pickup and destination fields back to the draft's addresses, and the focus on the newest stop. */
    fun resetFields() {
        addressFieldsState.value = fieldsFromRide(addressFieldsState.value.canAddVia)
        addressFieldType = viaList.lastOrNull()?.first?.address?.fieldType ?: AddressFieldType.DESTINATION
    }

    /** Ends the stop editing: the fields are dropped, the stops with an address stay in the draft. */
    fun resetVias() {
        viaList.clear()
        viasFlow.value = emptyList()
        // The new toolbar state has no action, so OK disappears along with the stops.
        toolbarState.value = TipScreenEvent(title = title)
    }

    private fun setFieldText(fieldType: AddressFieldType, text: String) {
        val state = addressFieldsState.value
        when (fieldType) {
            AddressFieldType.PICKUP -> addressFieldsState.value = state.copy(pickup = state.pickup.copy(text = text))
            AddressFieldType.DESTINATION -> addressFieldsState.value = state.copy(destination = state.destination.copy(text = text))
            else -> {
                // A via's text change updates only its field; any chosen address is kept, and an
                // unknown field type is ignored.
                val index = viaList.indexOfFirst { it.first.address.fieldType == fieldType }
                if (index >= 0) {
                    viaList[index] = Pair(viaList[index].first.let { it.copy(address = it.address.copy(text = text)) }, viaList[index].second)
                    viasFlow.value = viaList.map { it.first }
                }
            }
        }
    }

    // Texts come from the draft's descriptions and are empty when unset; focus follows
    // addressFieldType, and canAddVia is passed in because the draft has no such flag.
    private fun fieldsFromRide(canAddVia: Boolean) = AddressFieldsState(
        pickup = AddressField(AddressFieldType.PICKUP, ride.pickupAddress?.description.orEmpty(), getString(R.string.pickup_address_title),
            addressFieldType == AddressFieldType.PICKUP),
        destination = AddressField(AddressFieldType.DESTINATION, ride.destinationAddress?.description.orEmpty(),
            getString(R.string.destination_address_title), addressFieldType == AddressFieldType.DESTINATION),
        canAddVia = canAddVia
    )
}
