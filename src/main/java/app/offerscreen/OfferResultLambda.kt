/*
 * Wraps a non-null AppError in a CouponErrorResult and then in an Event, and posts that through
 * the view model's booking events.
 */
package app.offerscreen

import dialog.CouponErrorResult
import errors.AppError
import event.Event

class OfferResultLambda(
    val viewModel: OfferViewModelImpl
) : (AppError) -> Unit {

    override fun invoke(p1: AppError) {
        var tmp_1 = CouponErrorResult(p1)
        var tmp_3 = Event(tmp_1)
        viewModel.postBookingEvent(tmp_3)
    }
}
