/*
 * Two visual transformations for card fields that change only what is drawn, not the stored text.
 * Each returns the shown text plus an OffsetMapping, so the cursor moves between raw and shown
 * positions. CardNumber asks CardTypeResolver for the brand's gap indexes, while Expiration always
 * splits after two digits.
 */
package transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import cards.gapPositions
import cardtype.CardTypeResolver

/** Shows the digits of a card number in groups, with a space at the gaps of its brand. */
class CardNumber(private val cardTypeResolver: CardTypeResolver) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val gaps = cardTypeResolver.resolve(text.text).gapPositions.filter { it < text.length }
        val shown = StringBuilder()
        // A space goes before each gap index: "12345678" with gap 4 shows "1234 5678".
        text.text.forEachIndexed { index, c -> if (index in gaps) shown.append(' '); shown.append(c) }
        return TransformedText(AnnotatedString(shown.toString()), object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset + gaps.count { it < offset }
            // The space for gap i sits at shown index gap + i. With gaps 4 and 8, shown offset 10
            // drops both spaces and maps to 8.
            override fun transformedToOriginal(offset: Int) =
                (offset - gaps.filterIndexed { i, gap -> gap + i < offset }.size).coerceIn(0, text.length)
        })
    }
}

/** Shows a typed MMYY expiry date as MM/YY. */
class Expiration : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val shown = if (raw.length > 2) raw.substring(0, 2) + "/" + raw.substring(2) else raw
        return TransformedText(AnnotatedString(shown), object : OffsetMapping {
            // "1234" shows "12/34", so raw offset 3 becomes 4, and shown offset 3 maps back to 2.
            override fun originalToTransformed(offset: Int) = if (offset > 2) offset + 1 else offset
            override fun transformedToOriginal(offset: Int) = (if (offset > 2) offset - 1 else offset).coerceAtMost(raw.length)
        })
    }
}
