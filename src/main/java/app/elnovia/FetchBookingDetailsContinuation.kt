/*
 * Performs one poll of the booking source and applies a successful result to the view model;
 * Failure and Empty change nothing, and polling continues.
 */
package app.elnovia

import fe.Ride
import app.payment.PaymentStatusResult

class FetchBookingDetailsContinuation(
    private val previous: Ride?,
    private val viewModel: BaseElnoViaViewModel
) {
    suspend fun run() {
        (viewModel.bookingSource.getBooking()).let { result ->
            when (result) {
                is PaymentStatusResult.Success -> {
                    result.value.let { book ->
                        viewModel.booking = book
                        viewModel.bookingLiveData.postValue(book)
                        viewModel.updateBookingState()
                        viewModel.onBookingUpdated()

                        // onBookingUpdated runs on every success, while onRefreshStart and
                        // onBookingChanged run only when the new ride differs, compared with ==,
                        // from the captured one.
                        if (previous == viewModel.booking) {
                            return@let
                        }

                        viewModel.onRefreshStart()
                        viewModel.onBookingChanged()
                    }
                }
                is PaymentStatusResult.Failure, PaymentStatusResult.Empty -> {
                }
            }
        }
    }
}
