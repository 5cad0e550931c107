/*
 * Cancelled text style; NoShowFeesStatusStyle returns the same style.
 */
package app.ride.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography

internal val CancelledStatusStyle: @Composable () -> TextStyle = {
    AppTypography.cancelledStatus
}
