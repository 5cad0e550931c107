/*
 * Returns the same style as CancelledStatusStyle, shared with CancelledStatus.
 */
package app.ride.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography

internal val NoShowFeesStatusStyle: @Composable () -> TextStyle = {
    AppTypography.cancelledStatus
}
