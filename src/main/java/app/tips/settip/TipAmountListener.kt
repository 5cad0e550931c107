/*
 * Handles the save button. When a pending tip with an amount exists, it makes every tip row
 * unselectable, shows loading on the button, then passes the tip to updateTip. Otherwise it
 * returns without doing anything.
 */
package app.tips.settip

class TipAmountListener(
    private val viewModel: SetDefaultTipMenuViewModel,
) : () -> Unit {
    override fun invoke() {
        val capturedSelection = viewModel.pendingTip ?: return
        val amountAsType = capturedSelection.amount?.amountAsType ?: return
        amountAsType.toDouble()

        // Lock the tip items and show loading while the tip is saved
        viewModel.tipValuesLiveData.postValue(viewModel.tipValuesLiveData.value?.map { item ->
            item.copy(selectable = false)
        })

        viewModel.screenState.postValue(viewModel.screenState.value?.copy(isLoading = true))

        viewModel.updateTip(capturedSelection)
    }
}
