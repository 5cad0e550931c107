/*
 * Turns an AppError into an ErrorDeliveryDismiss navigation event posted on the view model's
 * navigateEvents. The event's confirm action is a ValidationErrorDialogHandler, which tracks
 * BookingValidationErrorShownEvent.
 */
package app.delivery

import ic.Event
import errors.AppError
import rq.NavigationEnum

class BookingCardHandler(private val viewModel: DeliveryOrderViewModel) : (AppError) -> Unit {

    override fun invoke(error: AppError) {
        viewModel.navigateEvents.postValue(
            Event(
                NavigationEnum.ErrorDeliveryDismiss(
                    appError = error,
                    confirmAction = ValidationErrorDialogHandler(viewModel),
                )
            )
        )
    }
}
