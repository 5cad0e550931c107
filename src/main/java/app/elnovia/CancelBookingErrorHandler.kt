/*
 * Completion handler for the cancel job: whatever the outcome, it restores canCancel from
 * cancellationFee and clears cancelJob.
 */
package app.elnovia

class CancelBookingErrorHandler(private val viewModel: BaseElnoViaViewModel) :
    (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        viewModel.booking?.let {
            viewModel.canCancel.postValue(it.cancellationFee != null)
        }
        viewModel.cancelJob = null;
    }
}
