/*
 * Posts an ErrorDeliveryDismiss event carrying the AppError. Its action and its cancelHandler each
 * call requestDismiss on the same view model, so either choice dismisses in the same way.
 */
package app.delivery

import ic.Event
import errors.AppError
import rq.NavigationEnum

class BookingCardObserver(private val viewModel: DeliveryOrderViewModel) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.navigateEvents.postValue(
            Event(
                NavigationEnum.ErrorDeliveryDismiss(
                    appError = error,
                    action = ErrorDismissedAction(viewModel),
                    cancelHandler = ErrorDismissedHandler(viewModel),
                )
            )
        )
    }
}
