package app.offerscreen

/**
 * Suspend body of onBookingConfirmed: invokes the view model's refresh callback.
 */
class BookingConfirmedCoroutine(private val viewModel: OfferViewModelImpl) {
    suspend fun run() {
        // The refresh is the only step here, so any suspension comes from onRefreshRequested.
        viewModel.onRefreshRequested()
    }
}
