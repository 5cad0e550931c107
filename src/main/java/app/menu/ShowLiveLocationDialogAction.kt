/*
 * Sets dialogShown to true in the view model's UI state, leaving other fields unchanged.
 */
package app.menu

import kotlinx.coroutines.flow.update

class ShowLiveLocationDialogAction(
    private val viewModel: MenuViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel._uiState.update {
            it.copy(dialogShown = true)
        }
    }
}
