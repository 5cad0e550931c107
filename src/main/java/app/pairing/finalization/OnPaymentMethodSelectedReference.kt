package app.pairing.finalization

internal inline fun PairingFinalizationViewModelImpl.onPaymentMethodSelected() {
    // The selection is cleared before the retry so it starts with no method chosen.
    selectedPaymentMethod = null
    onRetry.invoke()
}

/** The payment method cell's selection: another method is chosen. */
internal class OnPaymentMethodSelectedReference(private val viewModel: PairingFinalizationViewModelImpl) : () -> Unit {
    override fun invoke() = viewModel.onPaymentMethodSelected()
}
