/*
 * Ignores the Int it receives and calls the view model's updateSheet with null.
 */
package app.booking.support

class IntegerClearErrorHandler(
    private val viewModel: BookingViewModel
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        viewModel.updateSheet(null)
    }
}
