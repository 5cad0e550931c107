/*
 * Adapts a TextFieldValue callback to a String callback, passing only the text and dropping the
 * selection.
 */
package app.tips.compose

import androidx.compose.ui.text.input.TextFieldValue

class TipTextChangeListener(
    private val onTextChanged: (String) -> Unit
) : Function1<TextFieldValue, Unit> {
    override fun invoke(newValue: TextFieldValue) {
        val text = newValue.text
        onTextChanged(text)
    }
}
