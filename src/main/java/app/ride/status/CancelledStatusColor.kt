/*
 * Composable getter for the theme's cancelled color, also reused for no-show fees.
 */
package app.ride.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

internal val CancelledStatusColor: @Composable () -> Color = {
    AppTheme.colors.cancelledStatusColor
}
