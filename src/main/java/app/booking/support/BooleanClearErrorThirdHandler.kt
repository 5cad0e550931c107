/*
 * Discards the Boolean it is given and calls updateSheet with null on the view model.
 */
package app.booking.support

class BooleanClearErrorThirdHandler(
    private val viewModel: BookingViewModel
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        viewModel.updateSheet(null)
    }
}
