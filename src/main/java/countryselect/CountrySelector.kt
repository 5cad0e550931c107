/*
 * A sealed VisualTransformation for a text field; its one case, Default, leaves both the text and
 * the cursor positions unchanged.
 */
package countryselect

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** How a card form's number field shows its text. */
sealed class CountrySelector : VisualTransformation {
    /** The text as it is (a stored card's number comes already masked and grouped). */
    object Default : CountrySelector() {
        /**
         * Delegates to None: "4242" is shown as "4242", and each offset maps to itself.
         */
        override fun filter(text: AnnotatedString): TransformedText = VisualTransformation.None.filter(text)
    }
}
