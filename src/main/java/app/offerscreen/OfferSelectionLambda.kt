/*
 * Builds an error action from the message of the captured BookingOutcome, not from the callback
 * argument, and posts it wrapped in an Event as a booking event.
 */
package app.offerscreen

import app.booking.outcome.BookingOutcome
import errors.AppError
import event.Event

class OfferSelectionLambda(
    val viewModel: OfferViewModelImpl,
    val source: BookingOutcome,
) : (AppError?) -> Unit {

    override fun invoke(p1: AppError?) {
        // Precondition: source must be a BookingOutcome.Failure, or this cast throws
        // ClassCastException. A null error gives a null message.
        val tmp = (source as BookingOutcome.Failure).error?.message
        val action = viewModel.buildErrorAction(tmp)
        viewModel.postBookingEvent(Event(action))
    }
}
