package geometry

// Obfuscated name of Compose's MutableRect.
typealias Bounds = androidx.compose.ui.geometry.MutableRect
