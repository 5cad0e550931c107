package app.tips.compose

import androidx.compose.foundation.text.KeyboardActionScope
import search.ApplyButtonState

class TipScreenClearAction(
    private val state: ApplyButtonState
) : Function1<KeyboardActionScope, Unit> {
    /**
     * The keyboard action scope is ignored; Done runs the button's action.
     */
    override fun invoke(scope: KeyboardActionScope) {
        state.onClick()
    }
}
