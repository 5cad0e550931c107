/*
 * Fetches an ETA for one coordinate pair after a two-second pause and publishes it. On success the
 * ETA in whole minutes is emitted to etaState and kept in label; on failure label becomes null.
 */
package app.booking.support

import app.model.DomainEta
import kotlinx.coroutines.delay
import on.Result

class FetchEtaForCoordinatesLambda(
    private val viewModel: BookingViewModel,
    private val lat: Double,
    private val long: Double
) : suspend () -> Unit {
    override suspend fun invoke() {
        // delay is cancellable, so cancelling the coroutine during the pause skips both the
        // clearing and the fetch.
        delay(2_000)
        viewModel.etaClearer.clear()
        when (val etaSeconds = viewModel.locationFetcher.fetch(lat, long)) {
            is Result.Success -> {
                // The fetched seconds are converted to minutes; fractions are truncated, e.g. 4.9
                // becomes 4.
                val etaMinutes = (etaSeconds.value / 60).toInt()
                viewModel.etaState.emit(DomainEta(etaMinutes))
                // ShowErrorLambda later copies this value into badgeCount.
                viewModel.label = etaMinutes
            }

            is Result.Failure -> {
                viewModel.etaClearer.clear()
                viewModel.label = null
            }
        }
    }
}
