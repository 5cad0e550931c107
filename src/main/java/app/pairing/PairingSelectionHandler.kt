/*
 * Handles a tap on a pairing result by index. It tracks the event, maps the tapped row back to its
 * pairing info, republishes the results and confirms the pairing on the IO dispatcher.
 */
package app.pairing

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PairingSelectionHandler(private val viewModel: PairingInfoSelectionViewModel) : (Int) -> Unit {

    override fun invoke(index: Int) {
        viewModel.apply {
            trackAsync(tracker, AnalyticsEvent.PAIRING_SELECTED)
            // If results is null or the index is out of range, the selection becomes null and
            // nothing else runs. first() throws if no pairing info shares the row's
            // bookingReferenceId.
            results.value.let { results ->
                selectedPairingInfo = results?.getOrNull(index)?.let { result ->
                    pairingInfos.first { it.bookingReferenceId == result.bookingReferenceId }
                }
                selectedPairingInfo?.let {
                    val mergedItems = buildResults(pairingInfos)
                    viewModel.results.postValue(mergedItems)

                    // invokeOnCompletion runs PairingErrorHandler after success as well as
                    // failure, so the selection is cleared once confirmation ends.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        confirmPairingInfo(it)
                    }.invokeOnCompletion(PairingErrorHandler(viewModel))
                }
            }
        }
    }

}
