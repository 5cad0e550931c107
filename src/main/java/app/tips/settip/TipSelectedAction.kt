/*
 * Handles a preset tip tap: tracks it, marks it pending, and updates the confirm state.
 */
package app.tips.settip

import androidx.lifecycle.viewModelScope
import app.analytics.TipSelectedEvent
import ze.Tip
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class TipSelectedAction(
        private val viewModel: SetDefaultTipMenuViewModel,
        private val tip: Tip,
        index: Int
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.tipUseCase.track(TipSelectedEvent) }
        viewModel.pendingTip = tip
        // Enables confirm only when the pending tip differs from the selected one; a null current
        // state posts null.
        viewModel.screenState.postValue(viewModel.screenState.value?.copy(isEnabled = viewModel.pendingTip != viewModel.selectedTip))
        viewModel.setRefreshing(true)
    }
}
