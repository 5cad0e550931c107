package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * One weight's typographic scale, from display sizes down to labels.
 */
class TextStyles(
    val displayLarge: TextStyle,
    val displayMedium: TextStyle,
    val displaySmall: TextStyle,
    val headlineLarge: TextStyle,
    val headlineMedium: TextStyle,
    val titleLarge: TextStyle,
    val titleMedium: TextStyle,
    val titleSmall: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val labelLarge: TextStyle,
    val bodySmall: TextStyle,
    val labelSmall: TextStyle,
)
