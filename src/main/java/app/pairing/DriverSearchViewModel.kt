/*
 * Holds the driver search screen. Each query change stores the text and launches a server search;
 * the resulting pairing infos are kept in pairingInfos and turned into rows posted to results. A
 * forever observer copies results into driverList, which the screen reads, and onCleared removes
 * that observer. A row tap goes to PairingSelectionHandler with its index, and confirmPairingInfo
 * starts the pairing and navigates on the main thread only when an id comes back.
 */
package app.pairing

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.EventTracker

/** The driver search is Pair & Pay's pairing-info selection. */
typealias PairingInfoSelectionViewModel = DriverSearchViewModel

/**
 * Pairing driver search: the typed query, the loading flag and the taxis found (null before any search); choosing
 * one starts the pairing with it ([startPairing]: its id) and goes on to its code ([onPairingInfoSelected]).
 */
class DriverSearchViewModel(
    application: Application,
    private val driverSearchRepository: DriverSearchRepository,
    val tracker: EventTracker,
    private val startPairing: suspend (String) -> String?,
    private val onPairingInfoSelected: (DomainPairingInfo, String) -> Unit,
    private val onBackRequested: () -> Unit,
) : BaseViewModel(application) {

    val driverList = MutableStateFlow<List<DriverListItem>?>(null)
    val isLoading = MutableStateFlow<Boolean?>(false)
    val searchFieldContent = MutableStateFlow<String?>(null)

    /** The rows shown for [pairingInfos], as the selection handlers post them. */
    val results = MutableLiveData<List<DriverListItem>?>()
    /**
     * Same order as the rows, so a row index picks its pairing info.
     */
    var pairingInfos: List<DomainPairingInfo> = emptyList()
    var selectedPairingInfo: DomainPairingInfo? = null
    private val showResults = Observer<List<DriverListItem>?> { driverList.value = it }

    init {
        results.observeForever(showResults)
    }

    override fun onCleared() = results.removeObserver(showResults)

    fun onBack() = onBackRequested()

    fun onQueryChange(query: String) {
        searchFieldContent.value = query
        search()
    }

    /**
     * A new handler bound to this model is built for each tap.
     */
    fun onDriverSelected(index: Int) = PairingSelectionHandler(this)(index)

    fun buildResults(infos: List<DomainPairingInfo>): List<DriverListItem> = infos.map {
        // A missing plate or registration becomes a null VehicleText, not an empty one.
        DriverListItem(it.driverName, DriverVehicle(it.plate?.let(::VehicleText), it.registration?.let(::VehicleText)), it.bookingReferenceId)
    }

    suspend fun confirmPairingInfo(info: DomainPairingInfo) {
        // With no pairing id the flow stops here and nothing navigates.
        val pairingId = startPairing(info.id) ?: return
        withContext(Dispatchers.Main) { onPairingInfoSelected(info, pairingId) }
    }

    override fun onRetry() = search()

    private fun search() {
        // A null query, before any typing, runs no search; an empty string still does.
        val query = searchFieldContent.value ?: return
        viewModelScope.launch {
            isLoading.value = true
            // pairingInfos is replaced before the rows are posted, so indexes from the new rows
            // find the new infos.
            pairingInfos = driverSearchRepository.search(query)
            results.value = buildResults(pairingInfos)
            isLoading.value = false
        }
    }
}
