/*
 * Confirming the dismiss dialog tracks the analytics event first, then proceeds exactly like a
 * skip request.
 */
package app.pairing.finalization

import app.analytics.AnalyticsEvent
import com.belronex.passengerapp.presentation.base.trackEventSuspend

private suspend fun PairingFinalizationViewModelImpl.onConfirmDismissDialog() {
    eventDispatcher.trackEventSuspend(AnalyticsEvent.PAIRING_DISMISS_CONFIRMED)
    onSkipRequest()
}
