/*
 * When run, records BookingValidationErrorShownEvent through trackAsync on the held view model and
 * its dispatcherProvider. ValidationErrorObserver supplies it as the dialog action.
 */
package app.delivery

import com.belronex.passengerapp.presentation.base.trackAsync
import lc.BookingValidationErrorShownEvent

class ValidationErrorDialogAction(private val viewModel: DeliveryOrderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(
            viewModel.dispatcherProvider,
            errorCategory = BookingValidationErrorShownEvent,
        )
    }
}
