/*
 * Adapts BasicTextField's TextFieldValue callback to a String callback, dropping selection and
 * composition.
 */
package yp

import androidx.compose.ui.text.input.TextFieldValue

internal class TipInputChangeLambda(
    private val onValueChange: (String) -> Unit
) : Function1<TextFieldValue, Unit> {
    override fun invoke(input: TextFieldValue) {
        onValueChange(input.text)
    }
}
