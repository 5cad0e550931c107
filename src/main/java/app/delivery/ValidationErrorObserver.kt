/*
 * For any AppError, posts a ValidationErrorDelivery navigation event on the view model. The
 * event's action tracks BookingValidationErrorShownEvent through ValidationErrorDialogAction.
 */
package app.delivery

import ic.Event
import errors.AppError
import rq.NavigationEnum

class ValidationErrorObserver(private val viewModel: DeliveryOrderViewModel) : (AppError) -> Unit {

    override fun invoke(error: AppError) {
        viewModel.navigateEvents.postValue(
            Event(
                NavigationEnum.ValidationErrorDelivery(
                    action = ValidationErrorDialogAction(viewModel)
                )
            )
        )
    }
}
