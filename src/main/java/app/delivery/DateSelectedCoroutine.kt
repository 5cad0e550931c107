package app.delivery

suspend fun DeliveryOrderViewModelImpl.onDateSelected() {
    // A newly chosen date triggers a fare recalculation.
    updateFare()
}
