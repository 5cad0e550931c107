/*
 * No-argument callback that only forwards to the view model's requestDismiss.
 */
package app.delivery

class RequestDismissRef(
    private val receiver: DeliveryOrderViewModelImpl
) : Function0<Unit> {
    override fun invoke() {
        receiver.requestDismiss()
    }

}
