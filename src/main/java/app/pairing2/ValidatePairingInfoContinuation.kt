/*
 * Makes the view model's pairing validation a suspend function of a coroutine scope, so it can run
 * as a launched job's body.
 */
package app.pairing2

import kotlinx.coroutines.CoroutineScope

/** The submit job's body: validates the entered code through the view model. */
internal class ValidatePairingInfoContinuation(
    private val viewModel: PairingCodeValidationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.validatePairingInfo()
    }
}
