/*
 * Callback storing its first argument as the view model's order ID; the second is ignored.
 */
package app.delivery

class OrderReferenceLambda(
    private val viewModel: DeliveryOrderViewModelImpl
) : Function2<String, Any?, Unit> {
    override fun invoke(orderReference: String, nullableSrc: Any?) {
        viewModel.setOrderId(orderReference)
    }

}
