/*
 * Suspending extension whose only step is calling the view model's updatePaymentInfo.
 */
package app.delivery

suspend fun DeliveryOrderViewModelImpl.onPaymentSelected() {
    updatePaymentInfo()
}
