/*
 * Reacts to an AppError by posting a ProfilePaymentDeliveryDismiss navigation event to the view
 * model. The event is built from a ProfilePaymentDismissedReference and a
 * ProfilePaymentDismissedReferenceAlt, each holding that same view model.
 */
package app.delivery

import ic.Event
import errors.AppError
import rq.NavigationEnum

class PaymentRequestObserver(private val viewModel: DeliveryOrderViewModel) : (AppError) -> Unit {

    override fun invoke(error: AppError) {
        viewModel.navigateEvents.postValue(
            Event(
                NavigationEnum.ProfilePaymentDeliveryDismiss(
                    ProfilePaymentDismissedReference(viewModel),
                    ProfilePaymentDismissedReferenceAlt(viewModel)
                )
            )
        )
    }
}
