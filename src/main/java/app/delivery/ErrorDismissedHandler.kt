/*
 * Same body as ErrorDismissedAction: calling it invokes requestDismiss on the held view model.
 */
package app.delivery

class ErrorDismissedHandler(private val viewModel: DeliveryOrderViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.requestDismiss()
    }
}
