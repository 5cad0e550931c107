/*
 * Holds immutable state for a search text-field cell. Each instance gets its own text holder from
 * BookingStateHolder unless one is passed in.
 */
package search

import helpers.BookingStateHolder
import input.LazyProvider
import runtime.MutableValue

data class SearchItemCellModel(
    val textFieldState: MutableValue<LazyProvider> = BookingStateHolder.mutableValueOf(LazyProvider()),
    val hint: String? = null,
    val tag: Any? = null,
    val isFocused: Boolean = false,
    val isEnabled: Boolean = true,
    val onTextChanged: ((LazyProvider) -> Unit)? = null,
    val onClear: (() -> Unit)? = null,
    val onFocus: ((Any) -> Unit)? = null,
) {
    /**
     * text and onFocused return their fields unchanged, and clearable is true exactly when
     * isFocused is.
     */
    val text get() = textFieldState
    val onFocused get() = onFocus
    val clearable get() = isFocused
}
