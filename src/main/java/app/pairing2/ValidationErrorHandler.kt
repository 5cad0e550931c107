/*
 * Completion handler that clears the view model's verifying flag and ignores any Throwable it
 * receives.
 */
package app.pairing2

internal class ValidationErrorHandler(
    private val viewModel: PairingCodeValidationViewModel,
) : (Throwable?) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") doError: Throwable?) {
        viewModel.isVerifying.postValue(false)
    }
}
