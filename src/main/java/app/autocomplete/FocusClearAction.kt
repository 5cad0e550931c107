/*
 * Click action that focuses the field through its requester, then runs the model's optional
 * onClear callback.
 */
package app.autocomplete

import androidx.compose.ui.focus.FocusRequester
import search.SearchItemCellModel

class FocusClearAction(
    private val focusRequester: FocusRequester,
    private val model: SearchItemCellModel
) : () -> Unit {
    override fun invoke() {
        focusRequester.requestFocus()
        model.onClear?.invoke()
    }
}
