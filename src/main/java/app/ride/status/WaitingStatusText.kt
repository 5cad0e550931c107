/*
 * Reads the waiting label from string resources during composition, following the current locale.
 */
package app.ride.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belronex.unitedtaxis.R

internal val WaitingStatusText: @Composable () -> String = {
    stringResource(R.string.history_waiting_status_label)
}
