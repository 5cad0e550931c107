/*
 * Casts each incoming value to String, throwing on null or other types, and forwards it with
 * model.value.
 */
package app.autocomplete

import search.CommentState

class TextChangeHandler(
    private val onValueChange: (String, Any?) -> Unit,
    private val model: CommentState
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val stringValue = value as String
        onValueChange(stringValue, model.value)
    }
}
