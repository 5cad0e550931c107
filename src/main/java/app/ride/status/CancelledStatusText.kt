/*
 * Reads the cancelled label and uppercases it locale-invariantly, unlike the arrived, enroute,
 * onboard and waiting labels.
 */
package app.ride.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belronex.unitedtaxis.R

internal val CancelledStatusText: @Composable () -> String = {
    stringResource(R.string.history_cancelled_status_label).uppercase()
}
