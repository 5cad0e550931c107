/*
 * Callable that flags a booking as in progress, posts null to clear the fare info event, then has
 * the view model send the booking request.
 */
package app.offerscreen

class DismissOfferLambda(
    val viewModel: OfferViewModelImpl
) : () -> Unit {

    override fun invoke() {
        viewModel.isBookingInProgress = true
        viewModel.fareInfoEvent.postValue( null )
        viewModel.sendBookingRequest()
    }
}
