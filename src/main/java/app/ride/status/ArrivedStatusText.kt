/*
 * Reads the arrived label from string resources during composition, so it follows the current
 * locale.
 */
package app.ride.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belronex.unitedtaxis.R

internal val ArrivedStatusText: @Composable () -> String = {
    stringResource(R.string.history_arrived_status_label)
}
