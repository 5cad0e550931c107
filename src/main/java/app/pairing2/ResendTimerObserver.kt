/*
 * Re-posts whether resend is allowed whenever canResend changes, reading every flag from the view
 * model instead of the passed value.
 */
package app.pairing2

import androidx.lifecycle.MediatorLiveData

internal class ResendTimerObserver(
    private val resendButtonState: MediatorLiveData<Boolean>,
    private val viewModel: PairingCodeValidationViewModel,
) : (Boolean) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") canResend: Boolean) {
        resendButtonState.postValue(viewModel.isResendAllowed())
    }
}
