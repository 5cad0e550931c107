/*
 * Other names for Compose's LayoutDirection and Density. No new types are made.
 */
package unit

// Obfuscated names of Compose's LayoutDirection and Density.
typealias Direction = androidx.compose.ui.unit.LayoutDirection
typealias ScreenDensity = androidx.compose.ui.unit.Density
