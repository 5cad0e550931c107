/*
 * Requests payment data from the view model without passing a booking.
 */
package historydetails

internal class GetPaymentContinuation(
    private val viewModel: HistoryDetailsViewModel
) {
    suspend fun resume() = viewModel.getPayment(null)
}
