/*
 * Callback that clears the chosen payment method, then calls the view model's onDismiss.
 */
package app.delivery

class PaymentMethodSelectedRef(
    private val receiver: DeliveryOrderViewModelImpl
) : Function0<Unit> {
    override fun invoke() {
        receiver.paymentMethod = null
        receiver.onDismiss()
    }

}
