/*
 * Lets a save button trigger the view model's save callback; when that callback is null, the tap
 * is ignored.
 */
package app.caltarix

/**
 * Forwards the save tap to the view model's save callback.
 */
class SaveFlightAction(private val viewModel: CaltaRixViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSaveAction?.invoke()
    }
}
