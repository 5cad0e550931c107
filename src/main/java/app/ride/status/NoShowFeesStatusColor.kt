/*
 * Reuses the theme's cancelled color, so no-show fees look like cancellations.
 */
package app.ride.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

internal val NoShowFeesStatusColor: @Composable () -> Color = {
    AppTheme.colors.cancelledStatusColor
}
