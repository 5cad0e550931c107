/*
 * A suspend job that calls updateFare on the view model and ignores the scope it receives.
 */
package prebooking

import kotlinx.coroutines.CoroutineScope

class UpdateFareContinuation(private val viewModel: EditPrebookingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.updateFare() }
}
