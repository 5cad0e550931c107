/*
 * Text style StatusItem uses when a subclass passes no styleProvider.
 */
package app.ride.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography

internal val DefaultStatusStyle: @Composable () -> TextStyle = {
    AppTypography.defaultStatus
}
