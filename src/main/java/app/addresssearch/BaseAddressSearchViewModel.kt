/*
 * Holds the state of a one-field address search. Typing in the input cell updates searchText and
 * launches refreshResults on viewModelScope. refreshResults queries the repository, refills
 * searchResults, and posts the progress, failure, not-found and list flags together with the
 * mapped items. Each item's onSelect calls selectAddress, which stores the address and then
 * launches the subclass's onSelection. Closing goes to the constructor's dismiss callback.
 */
package app.addresssearch

import address.AddressItem
import address.AddressItemSuggestionModel
import address2.AddressSearchRepository
import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Action
import app.payment.PaymentRepository
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.presentation.base.BaseViewModel
import coupons.CouponContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import search.SearchItemCellModel
import search.TipScreenEvent
import selection.AddressSelectionListener
import on.Result as Result2
import suggestion.SuggestionType

/**
 * One-field address search: the typed text is looked up, the found address is listed, and picking
 * it runs the subclass's [onSelection].
 */
abstract class BaseAddressSearchViewModel(
    application: Application,
    val paymentRepository: PaymentRepository,
    val addressSearchRepository: AddressSearchRepository,
    private val onDestinationDismissed: () -> Unit,
    val goToCreateFavouriteAlt: (Action.CreateFavourite) -> Unit,
    val goToFavouriteActionsAlt: (DomainFavourite) -> Unit
) : BaseViewModel(application) {

    /**
     * This is the query source: refreshResults reads it before and after the repository call so it
     * can drop stale answers.
     */
    val searchText = MutableStateFlow(TextFieldValue(""))
    /**
     * Every refreshResults run clears and refills this list, and mapSearchResults turns it into
     * the posted items.
     */
    val searchResults = mutableListOf<DomainAddress>()
    val searchResultsLiveData = MutableLiveData<List<AddressItem>>(emptyList())
    /**
     * Carries a failed lookup's error message.
     */
    val messageLiveData = MutableLiveData<String?>()
    val progressLiveData = MutableLiveData(false)
    var selectedAddress: DomainAddress? = null

    /**
     * This is the same object as progressLiveData, not a separate flag.
     */
    val showProgress get() = progressLiveData
    val showLoading = MutableLiveData(false)
    val showNotFound = MutableLiveData(false)
    val showAddressList = MutableLiveData(false)
    val onAddressSelected = MutableLiveData<AddressSelectionListener>()
    /**
     * Lazy because title is abstract and comes from the subclass; reading it during base
     * construction could see subclass state that is not yet set.
     */
    val headerState by lazy { MutableLiveData(TipScreenEvent(title = title)) }
    /**
     * The cell is built in two steps: first with onClear, then copied with an onTextChanged lambda
     * that captures the first cell. Typing writes the text to its textFieldState, mirrors it into
     * searchText and launches a lookup with progress shown.
     */
    val inputState = MutableLiveData(SearchItemCellModel(onClear = { OnTextClearedFunction(this).invoke() }).let { cell ->
        cell.copy(onTextChanged = { text ->
            cell.textFieldState.value = text
            searchText.value = text
            viewModelScope.launch { refreshResults(true) }
        })
    })

    abstract val title: String

    /**
     * Empty by default; subclasses override it to report their screen view.
     */
    open fun trackScreenView() {}

    /** Runs once [selectedAddress] holds the picked address. */
    abstract suspend fun onSelection()

    override fun requestDismiss() {
        onDestinationDismissed()
    }

    /**
     * Each address becomes a SEARCH suggestion keyed by its id and titled by its description, or
     * by an empty string when that is null. Its onSelect picks that address.
     */
    fun mapSearchResults(results: List<DomainAddress>): List<AddressItem> = results.map { address ->
        AddressItemSuggestionModel(
            address.id,
            CouponContent(title = address.description.orEmpty(), onSelect = { selectAddress(address) }),
            SuggestionType.SEARCH
        )
    }

    /**
     * A null address is stored as it is, and onSelection still runs.
     */
    fun selectAddress(address: DomainAddress?) {
        selectedAddress = address
        // onSelection runs in a new coroutine, so this returns before the subclass has handled the
        // pick.
        viewModelScope.launch { onSelection() }
    }

    /** Looks the current text up again; an empty text clears the list. */
    suspend fun refreshResults(showProgress: Boolean) {
        // Captured before the suspend call so the answer can be matched to the text it was asked
        // for.
        val query = searchText.value.text
        // For a blank query nothing is fetched, so every flag ends false and an empty list is
        // posted.
        searchResults.clear()
        var failed = false
        if (query.isNotBlank()) {
            if (showProgress) progressLiveData.postValue(true)
            val result = addressSearchRepository.searchAddress(query)
            // Lowered before the staleness check, so it is reset even when the answer is dropped.
            progressLiveData.postValue(false)
            // The text changed while waiting, for example "Main" was searched but "Main St" is now
            // typed; this run posts nothing and leaves the screen to the newer run.
            if (query != searchText.value.text) return
            // Cleared again because another run may have filled the list during the suspension.
            searchResults.clear()
            when (result) {
                is Result2.Success -> searchResults.add(result.value)
                is Result2.Failure -> {
                    failed = true
                    messageLiveData.postValue(result.error.message)
                }
            }
        }
        // showLoading carries the failure flag: it is true only after a failed lookup.
        showLoading.postValue(failed)
        // Not-found needs a non-blank query that did not fail and left the list empty.
        showNotFound.postValue(!failed && query.isNotBlank() && searchResults.isEmpty())
        showAddressList.postValue(searchResults.isNotEmpty())
        searchResultsLiveData.postValue(mapSearchResults(searchResults))
    }
}
