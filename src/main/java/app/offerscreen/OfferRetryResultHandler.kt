/*
 * Drops the error, wraps a BookingValidationDialogRefAlt callback in ShowDialogAction and posts
 * that as an Event.
 */
package app.offerscreen

import errors.AppError

internal class OfferRetryResultHandler(private val viewModel: OfferViewModelImpl) : (AppError) -> Unit {
    override fun invoke(p1: AppError) {
        val dialog = BookingValidationDialogRefAlt(viewModel)
        val act = ShowDialogAction(dialog)
        viewModel.postBookingEvent(Event(act))
    }
}
