package k2

import androidx.compose.ui.text.style.TextDecoration

// Obfuscated androidx.compose.ui.text.style.TextDecoration.
typealias i_2 = TextDecoration

// TextDecoration.Underline
val TextDecoration.Companion.c: TextDecoration get() = Underline
