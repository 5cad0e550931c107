/*
 * No-argument callback that only forwards to the view model's onCancel.
 */
package app.delivery

class RequestDateSelectorRef(
    private val receiver: DeliveryOrderViewModelImpl
) : Function0<Unit> {
    override fun invoke() {
        receiver.onCancel()
    }

}
