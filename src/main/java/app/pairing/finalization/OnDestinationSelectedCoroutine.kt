/*
 * After a destination is chosen, waits one second, then reloads payment info.
 */
package app.pairing.finalization

import kotlinx.coroutines.delay

internal suspend fun PairingFinalizationViewModelImpl.onDestinationSelected() {
    delay(1000L)
    fetchPaymentInfo()
}
