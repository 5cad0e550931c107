/*
 * Sets dialogShown in the UI state to the given value, keeping other fields.
 */
package app.menu

import kotlinx.coroutines.flow.update

class LiveLocationDialogReference(
    private val receiver: MenuViewModel,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        receiver._uiState.update { it.copy(dialogShown = value) }
    }
}
