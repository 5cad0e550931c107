/*
 * Suspending extension whose only step is calling the view model's submitBooking.
 */
package app.delivery

suspend fun DeliveryOrderViewModelImpl.sendDeliveryRequest() {
    submitBooking()
}
