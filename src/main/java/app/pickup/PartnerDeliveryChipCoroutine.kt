/*
 * Logs a partner delivery analytics event, then passes the stored partner id to the pickup view
 * model as a new search query.
 */
package app.pickup

import analytics.PartnerDeliveryRow
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import kotlinx.coroutines.CoroutineScope

class PartnerDeliveryChipCoroutine(
    private val viewModel: PickupViewModel,
    private val partnerId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.messageSink.trackEventSuspend(PartnerDeliveryRow)
        viewModel.onSearchQueryChanged(partnerId)
    }
}
