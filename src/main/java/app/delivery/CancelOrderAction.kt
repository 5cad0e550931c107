/*
 * Runs trackAsync on the order view model with its error handler and the default tracking event.
 */
package app.delivery

import com.belronex.passengerapp.presentation.base.trackAsync
import tracking.TrackingEvent

internal class CancelOrderAction(private val viewModel: OrderViewModelImpl) : () -> Unit {

    override fun invoke() {
        viewModel.trackAsync(viewModel.errorHandler, TrackingEvent.Default)
    }
}
