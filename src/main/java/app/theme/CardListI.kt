/*
 * Short-named extensions over the theme: three AppDimens spacings, the regular body style, and
 * three AppColors colours.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

// R8 names of theme members read by raltarix.CardListScreen.
val AppDimens.j0: Dp @Composable @ReadOnlyComposable get() = fieldVerticalPadding
/**
 * Each one delegates to its AppDimens member on every read, so it follows any change made there.
 */
val AppDimens.k0: Dp @Composable @ReadOnlyComposable get() = spacingSmall
val AppDimens.m0: Dp @Composable @ReadOnlyComposable get() = spacingMedium
/**
 * Chained, b then h give regular.body, the same style as AppTypography.body.
 */
val AppTypography.b: AppTextStyles get() = regular
val AppTextStyles.h: TextStyle get() = body

/** Tint of a primary action icon. */
@Composable @ReadOnlyComposable fun AppColors.l(): Color = primary
/** Tint of a secondary action icon. */
@Composable @ReadOnlyComposable fun AppColors.m(): Color = secondary
/** Colour of a row title. */
@Composable @ReadOnlyComposable fun AppColors.b(): Color = textPrimary
