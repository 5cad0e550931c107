package app.pairing.finalization

/** Loads what the offer shows: the paired taxi and driver, the route with its fare, and the payment method. */
internal suspend fun PairingFinalizationViewModelImpl.fetchPaymentInfo() {
    fetchCurrentBooking()
    fetchAddress()
    loadPaymentMethod()
}
