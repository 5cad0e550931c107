/*
 * Clears the view model's selected tip, then fires its onConfirm callback.
 */
package app.tips.settip

internal class ClearSelectedTipAction(private val viewModel: SetDefaultTipMenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.selectedTip = null
        viewModel.onConfirm.invoke()
    }
}
