/*
 * No-argument callback that records ScheduleErrorEvent through trackAsync on the held view model,
 * passing that view model's own dispatcherProvider.
 */
package app.delivery

import com.belronex.passengerapp.presentation.base.trackAsync
import lc.ScheduleErrorEvent

class ScheduleErrorAction(private val viewModel: DeliveryOrderViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.trackAsync(
            viewModel.dispatcherProvider,
            errorCategory = ScheduleErrorEvent,
        )
    }
}
