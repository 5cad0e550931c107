/*
 * Wraps viewModel.fetchDefaultLocation as a suspending callable object.
 */
package app.booking.support

class FetchDefaultLocationContinuation(
    private val viewModel: BookingViewModel
) {
    suspend operator fun invoke() = viewModel.fetchDefaultLocation()
}
