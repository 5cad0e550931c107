package app.pairing.finalization

internal inline fun PairingFinalizationViewModelImpl.onPaymentMethodSelected() {
    // The selection is cleared before the retry so it starts with no method chosen.
    selectedPaymentMethod = null
    onRetry()
}
