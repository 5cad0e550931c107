/*
 * Reads the enroute label from string resources during composition, following the current locale.
 */
package app.ride.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belronex.unitedtaxis.R

internal val EnrouteStatusText: @Composable () -> String = {
    stringResource(R.string.history_enroute_status_label)
}
