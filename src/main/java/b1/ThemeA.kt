/*
 * Short accessors for theme values. They cover the app and Material colours, the app shapes and
 * typography, the small shape, and the input text, border and surface colours.
 */
package b1

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.AppTypography

// Theme getters merged into z_2 by R8, as composable code calls them.

// AppTheme.colors
@Composable @ReadOnlyComposable
fun z_2.J(): AppColors = AppTheme.colors

// MaterialTheme.colors
@Composable @ReadOnlyComposable
fun z_2.N(): Colors = MaterialTheme.colors

// AppTheme.shapes
fun z_2.Q(): AppShapes = AppTheme.shapes

// AppTheme.typography
fun z_2.R(): AppTypography = AppTheme.typography

// AppShapes.small
val AppShapes.a: Shape get() = small

// AppColors' input-field colours: text, border, background
@Composable @ReadOnlyComposable
fun AppColors.b(): Color = inputText

/**
 * The colour accessors are composable and read-only, so they can be called only during composition
 * and do not change it.
 */
@Composable @ReadOnlyComposable
fun AppColors.g(): Color = border

@Composable @ReadOnlyComposable
fun AppColors.i(): Color = surface
