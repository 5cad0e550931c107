/*
 * Unlike the other result handlers, forwards the error itself to ShowValidationErrorAction, paired
 * with a BookingValidationDialogRef.
 */
package app.offerscreen

import errors.AppError

class OfferValidationResultHandler(private val viewModel: OfferViewModelImpl) : (AppError) -> Unit {
    override fun invoke(p1: AppError) {
        val dialog = BookingValidationDialogRef(viewModel)
        val act = ShowValidationErrorAction(p1, dialog)
        viewModel.postBookingEvent(Event(act))
    }
}
