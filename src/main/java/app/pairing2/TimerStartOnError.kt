/*
 * Completion handler for a resend: it ignores any error, clears the submitting flag and, unless
 * timerDisabled is set, schedules DismissTimerTask after 30 000 ms.
 */
package app.pairing2

import java.util.Timer

internal class TimerStartOnError(
    private val viewModel: PairingCodeValidationViewModel,
) : (Throwable?) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") doError: Throwable?) {
        viewModel.isSubmitting.postValue(false)
        if (!viewModel.timerDisabled) {
            val timer = Timer()
            val timerTask = DismissTimerTask(viewModel)
            timer.schedule(timerTask, 30_000)
            // The Timer is stored on the view model so that success or dismissal can cancel it
            // before it fires.
            viewModel.dismissTimer = timer
        }
    }
}
