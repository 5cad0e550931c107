/*
 * Completion handler for a coverage check that reads the flag stored in the shared reference and
 * ignores the completion throwable. Unknown coverage changes nothing. Covered coordinates start a
 * new ETA fetch on the IO dispatcher, and uncovered ones post a failure result and turn loading
 * off.
 */
package app.booking.support

import androidx.lifecycle.viewModelScope
import app.booking.status.BookingResult
import event.Event
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoverageResultHandler(
    private val coverageResult: Ref.ObjectRef<Boolean?>,
    private val suppressMessage: Boolean,
    private val viewModel: BookingViewModel,
    private val latitude: Double,
    private val longitude: Double
) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        when (coverageResult.element) {
            // Coverage is unknown, so nothing is posted.
            null -> Unit
            true -> {
                // suppressMessage skips only the success event; the rest of this branch still
                // runs.
                if (!suppressMessage) viewModel.bookingResultEvent.postValue(Event(BookingResult.SUCCESS))
                viewModel.pendingLookupId = null
                viewModel.isLoading.postValue(true)
                // The earlier nearby job is cancelled before its reference is replaced, and the
                // new job gets ShowErrorLambda as its completion handler.
                viewModel.nearbyJob?.cancel(null)
                viewModel.nearbyJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                    fetchEtaForCoordinates(viewModel, latitude, longitude)
                }
                viewModel.nearbyJob?.invokeOnCompletion(ShowErrorLambda(viewModel))
            }
            false -> {
                viewModel.bookingResultEvent.postValue(Event(BookingResult.FAILURE))
                viewModel.isLoading.postValue(false)
                viewModel.badgeCount.postValue(viewModel.pendingLookupId)
            }
        }
    }
}
