/*
 * Stores changed text as the airport, then re-evaluates the save button.
 */
package app.caltarix

class InputChangedHandler(private val viewModel: CaltaRixViewModel) : (String, Unit) -> Unit {
    override fun invoke(value: String, state: Unit) {
        viewModel.setAirport(value)
        viewModel.updateButtonState()
    }
}
