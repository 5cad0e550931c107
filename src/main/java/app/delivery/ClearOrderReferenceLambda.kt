/*
 * Callback taking no arguments that passes an empty order ID to the view model's setOrderId.
 */
package app.delivery

class ClearOrderReferenceLambda(
    private val viewModel: DeliveryOrderViewModelImpl
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setOrderId("")
    }

}
