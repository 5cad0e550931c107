/*
 * Asks the edit view model to refresh its offers, without suspending.
 */
package prebooking

class FlightInfoUpdatedCoroutine(private val viewModel: EditPrebookingViewModel) {
    fun run() {
        viewModel.refreshOffers()
    }
}
