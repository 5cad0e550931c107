package z1

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

// Obfuscated names of androidx.compose.ui.text.TextStyle and its members.
typealias a0_2 = TextStyle

// TextStyle.spanStyle
val TextStyle.a: SpanStyle get() = toSpanStyle()

// SpanStyle.fontSize
val SpanStyle.b: TextUnit get() = fontSize
