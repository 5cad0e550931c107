/*
 * Fetches payment data for the given booking and posts it to paymentLiveData.
 */
package historydetails

import fe.Ride

internal class UpdateDetailsContinuation(
    private val viewModel: HistoryDetailsViewModel,
    private val booking: Ride
) {
    suspend fun update() {
        viewModel.paymentLiveData.postValue(viewModel.getPayment(booking))
    }
}
