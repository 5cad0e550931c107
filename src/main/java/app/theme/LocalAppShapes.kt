/*
 * A composition local whose default value is the AppShapes object itself.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalAppShapes = staticCompositionLocalOf { AppShapes }
