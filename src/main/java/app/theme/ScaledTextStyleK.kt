package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle

/** [style] with its font size undone by the font scale (see scaleLineHeight in Typography.kt). */
@Composable
fun scaledTextStyle(style: TextStyle): TextStyle = style.scaleLineHeight(currentComposer)
