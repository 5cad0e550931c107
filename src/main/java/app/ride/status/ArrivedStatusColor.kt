/*
 * Composable getter for the theme's arrived color, read during composition.
 */
package app.ride.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

internal val ArrivedStatusColor: @Composable () -> Color = {
    AppTheme.colors.arrivedStatusColor
}
