/*
 * Type aliases only, so each name is interchangeable with the Compose type it names.
 */
package graphics

// Obfuscated names of Compose's Canvas and Shape.
typealias DrawTarget = androidx.compose.ui.graphics.Canvas
typealias LayerShape = androidx.compose.ui.graphics.Shape
