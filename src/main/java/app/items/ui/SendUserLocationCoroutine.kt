/*
 * Sends the ride's location in a loop until the scope stops being active. isSending is fixed at
 * construction, so false means nothing is ever sent.
 */
package app.items.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class SendUserLocationCoroutine(
    private val scope: CoroutineScope,
    private val isSending: Boolean,
    private val viewModel: DriverDetailsViewModel
) {

    suspend fun run() {
        while (scope.isActive && isSending) {
            viewModel.locationSender.send(viewModel.ride?.id)
            val interval = viewModel.configurationRepository.getLocationIntervalSeconds()
            // An interval of 5 waits 5000 ms.
            delay(interval * 1000L)

        }
    }

}
