/*
 * A suspend job that calls updateFleets on the view model and ignores its scope argument.
 */
package prebooking

import kotlinx.coroutines.CoroutineScope

class UpdateFleetsContinuation(private val viewModel: EditPrebookingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.updateFleets() }
}
