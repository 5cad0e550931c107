/*
 * Completion callback that posts false to isBusy, whatever throwable it gets, including null.
 */
package prebooking

class CancelBookingFailureHandler(private val viewModel: EditPrebookingViewModel) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) = viewModel.isBusy.postValue(false)
}
