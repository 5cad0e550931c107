/*
 * Booking is handed straight to the view model's submitBooking, with nothing else done.
 */
package app.delivery

private suspend inline fun requestDelivery(viewModel: DeliveryOrderViewModelImpl) {
    viewModel.submitBooking()
}
