/*
 * Selecting a payment reloads everything in fetchPaymentInfo: the booking, the addresses and the
 * method.
 */
package app.pairing.finalization

internal suspend fun PairingFinalizationViewModelImpl.onPaymentSelected() {
    fetchPaymentInfo()
}
