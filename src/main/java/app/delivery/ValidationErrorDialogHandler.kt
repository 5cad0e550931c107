/*
 * Does the same tracking as ValidationErrorDialogAction, recording
 * BookingValidationErrorShownEvent through trackAsync. BookingCardHandler passes it as the
 * confirmAction of its error event.
 */
package app.delivery

import com.belronex.passengerapp.presentation.base.trackAsync
import lc.BookingValidationErrorShownEvent

class ValidationErrorDialogHandler(private val viewModel: DeliveryOrderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(
            viewModel.dispatcherProvider,
            errorCategory = BookingValidationErrorShownEvent,
        )
    }
}
