/*
 * Asks the fare repository whether the vias feature is enabled and passes the Boolean result to
 * the onResult callback.
 */
package prebooking

import kotlinx.coroutines.CoroutineScope

class ViasFeatureStatusJob(private val onResult: (Boolean) -> Unit, private val viewModel: EditPrebookingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { onResult(viewModel.fareRepository.isViasFeatureEnabled()) }
}
