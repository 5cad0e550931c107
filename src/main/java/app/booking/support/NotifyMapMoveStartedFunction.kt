/*
 * A zero-argument callback that tells the view model a map move has started, always passing true.
 */
package app.booking.support

class NotifyMapMoveStartedFunction(
    private val viewModel: BookingViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.notifyMapMoveStarted(true)
    }
}
