package app.offerscreen

/**
 * Suspend body of onBusinessPaymentSelectedConfirmationDialogAcknowledged: passes the
 * acknowledged flag to resolveActionUseCase, then sends the booking request.
 */
class BusinessPaymentConfirmedCoroutine(
    private val viewModel: OfferViewModelImpl,
    private val acknowledged: Boolean
) {
    suspend fun run() {
        // The acknowledged flag is passed on first, so sendBookingRequest runs only after execute
        // returns.
        viewModel.resolveActionUseCase.execute(acknowledged)
        viewModel.sendBookingRequest()
    }
}
