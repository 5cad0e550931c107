/*
 * Reads the no-show fees label and uppercases it locale-invariantly, like the cancelled label.
 */
package app.ride.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belronex.unitedtaxis.R

internal val NoShowFeesStatusText: @Composable () -> String = {
    stringResource(R.string.noshow_fees_history_status).uppercase()
}
