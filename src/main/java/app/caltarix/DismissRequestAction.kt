/*
 * Click callback forwarding to the view model's requestDismiss.
 */
package app.caltarix

class DismissRequestAction(private val viewModel: CaltaRixViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
