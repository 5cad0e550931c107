/*
 * Clears the airport field, then re-evaluates the save button.
 */
package app.caltarix

class ClearInputAction(private val viewModel: CaltaRixViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setAirport("")
        viewModel.updateButtonState()
    }
}
