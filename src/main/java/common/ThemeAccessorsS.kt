/*
 * Composable shortcuts to the theme: appColors and appPalette both read LocalAppColors from the
 * current composition, while shapes and typography return fixed objects. ReadOnlyComposable marks
 * them as reading only.
 */
package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.AppTypography
import app.theme.LocalAppColors

@Composable @ReadOnlyComposable fun appColors(): AppColors = LocalAppColors.current
@Composable @ReadOnlyComposable fun appPalette(): AppColors = LocalAppColors.current
@Composable @ReadOnlyComposable fun appShapes(): AppShapes = AppShapes
@Composable @ReadOnlyComposable fun appTypography(): AppTypography = AppTypography
