/*
 * Turns an optional AppError into an error action through buildErrorAction and posts that action
 * wrapped in an Event as a booking event.
 */
package app.offerscreen

import errors.AppError
import event.Event

class OfferRefreshLambda(
    val viewModel: OfferViewModelImpl
) : (AppError?) -> Unit {

    override fun invoke(p1: AppError?) {
        // A null error gives a null message, which is passed on as is.
        val tmp = p1?.message
        val action = viewModel.buildErrorAction(tmp)
        viewModel.postBookingEvent(Event(action))
    }
}
