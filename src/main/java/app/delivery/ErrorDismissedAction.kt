/*
 * No-argument callback that asks the held DeliveryOrderViewModel to dismiss through
 * requestDismiss.
 */
package app.delivery

class ErrorDismissedAction(private val viewModel: DeliveryOrderViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.requestDismiss()
    }
}
