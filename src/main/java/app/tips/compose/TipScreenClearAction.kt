package app.tips.compose

import androidx.compose.foundation.text.KeyboardActionScope
import search.ApplyButtonState

class TipScreenClearAction(
    private val state: ApplyButtonState
) : Function1<KeyboardActionScope, Unit> {
    /**
     * The keyboard action scope is ignored; any bound action clears the state.
     */
    override fun invoke(scope: KeyboardActionScope) {
        state.onClear()
    }
}
