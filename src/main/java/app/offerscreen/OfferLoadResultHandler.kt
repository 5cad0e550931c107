/*
 * Ignores the error's content, wraps an ErrorDialogCallback in ShowErrorAction and posts it via
 * postBookingEvent.
 */
package app.offerscreen

import errors.AppError

internal class OfferLoadResultHandler(private val viewModel: OfferViewModelImpl) : (AppError) -> Unit {
    override fun invoke(p1: AppError) {
        val dialog = ErrorDialogCallback(viewModel)
        val act = ShowErrorAction(dialog)
        viewModel.postBookingEvent(Event(act))
    }
}
