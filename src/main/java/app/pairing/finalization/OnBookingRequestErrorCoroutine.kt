/*
 * A booking request error is handled by running the payment action.
 */
package app.pairing.finalization

private suspend fun PairingFinalizationViewModelImpl.onBookingRequestError() = onPaymentAction()
