/*
 * Timer callback that re-enables resending, then cancels and clears the view model's dismissTimer.
 */
package app.pairing2

import java.util.TimerTask

internal class DismissTimerTask(
    private val viewModel: PairingCodeValidationViewModel,
) : TimerTask() {

    override fun run() {
        viewModel.canResend.postValue(true)
        viewModel.dismissTimer?.cancel()
        viewModel.dismissTimer = null
    }
}
