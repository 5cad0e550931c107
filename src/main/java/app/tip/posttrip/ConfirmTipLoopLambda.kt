/*
 * Callback that switches the tip screen state to CONFIRM_TIP and leaves the other fields
 * unchanged.
 */
package app.tip.posttrip

internal class ConfirmTipLoopLambda(private val viewModel: TipViewModel) : () -> Unit {
	override operator fun invoke()
	{
		@Suppress("NAME_SHADOWING") val viewModel = viewModel
		do
		{
			val stateFlow = viewModel.uiState
			// If another writer changes uiState after this read, compareAndSet fails and the loop
			// reads again.
			val current = stateFlow.value
		} while (!stateFlow.compareAndSet(current, current.copy(tipState = TipState.CONFIRM_TIP)))
	}
}
