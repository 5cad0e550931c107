/*
 * Builds an AnnotatedString that shows the first match of format within text in bold.
 */
package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

/** A text whose part matching [format] is shown in bold. */
data class FormattedText(val text: String, val format: String? = null) {
    fun toAnnotatedString(): AnnotatedString {
        // A null, empty or absent format gives -1 and so plain text; e.g. text "Pay 5 now" with
        // format "5" gives start 4 and end 5.
        val start = format?.takeIf { it.isNotEmpty() }?.let { text.indexOf(it) } ?: -1
        if (start < 0) return AnnotatedString(text)
        val end = (start + format!!.length).coerceAtMost(text.length)
        return AnnotatedString(text, listOf(AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), start, end)))
    }
}
