/*
 * Completion callback that nulls the view model's bookingStatusJob, ignoring the throwable.
 */
package app.paymentauth.coroutines

class ClearBookingStatusLambda(
    private val viewModel: PaymentAuthorizationViewModel
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        viewModel.bookingStatusJob = null
    }

}
