package app.pairing.finalization

/** The paired ride's fare for its route, once its addresses are known. */
internal suspend fun PairingFinalizationViewModelImpl.fetchFare() {
    if (destinationAddress != null) loadPaymentOffer()
}
