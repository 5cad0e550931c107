/*
 * Refreshing the current booking just delegates to onSkipRequest.
 */
package app.pairing.finalization

internal suspend fun PairingFinalizationViewModelImpl.fetchCurrentBookingRefresh() = onSkipRequest()
