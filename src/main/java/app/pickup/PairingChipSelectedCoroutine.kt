/*
 * Logs a summary analytics event, then runs the pickup view model's primary action, packaged as a
 * callable suspend object.
 */
package app.pickup

import analytics.SummaryRow
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.pairingChipSelectedCoroutine(viewModel: PickupViewModel) = PairingChipSelectedCoroutine(viewModel)(this)

class PairingChipSelectedCoroutine(private val viewModel: PickupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The tracking call returns before the primary action starts, so the event is logged
        // first.
        viewModel.messageSink.trackEventSuspend(SummaryRow)
        viewModel.onPrimaryActionClicked()
    }
}
