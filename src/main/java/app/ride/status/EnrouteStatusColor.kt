/*
 * Composable getter for the theme's enroute color, read during composition.
 */
package app.ride.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

internal val EnrouteStatusColor: @Composable () -> Color = {
    AppTheme.colors.enrouteStatusColor
}
