/*
 * Two Compose bodies for the post-trip tip sheet, a confirm step and an error step. Each is a
 * full-width column of a title, optional text lines and two buttons. They hold no state: the
 * caller passes the texts, the loading flag and the callbacks, and recomposes them when those
 * change.
 */
package norvatix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.autocomplete.PrimaryButton
import app.theme.AppTheme
import com.belronex.unitedtaxis.R
import search.ApplyButtonState

/** The post-trip tip's confirm step: the tip, for whom, the card, the ride; Confirm pays it (loading meanwhile), Cancel goes back. */
@Composable
fun TipDialogContent(
    tipAmount: String, carName: String, paymentCardName: String, dispatchId: String, rideDate: String, isLoading: Boolean,
    onClick: () -> Unit, onCancel: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // A blank car name falls back to the generic driver string in the title.
        Text(stringResource(R.string.ride_summary_confirm_tip, tipAmount, carName.ifBlank { stringResource(R.string.ride_summary_driver) }),
            style = AppTheme.typography.bold.title)
        // Blank lines are left out; the rest show in the order card, dispatch id, date.
        listOf(paymentCardName, dispatchId, rideDate).filter { it.isNotBlank() }.forEach { Text(it, style = AppTheme.typography.body) }
        PrimaryButton(Modifier.fillMaxWidth(), ApplyButtonState(stringResource(R.string.generic_confirm), isLoading = isLoading, onClick = onClick))
        // Cancel is disabled while the confirm is loading, so the step can't be left midway.
        TextButton(onClick = onCancel, enabled = !isLoading) { Text(stringResource(R.string.dialog_button_cancel)) }
    }
}

/** The post-trip tip's error step: the tip for [driverName] was not sent; retry or close. */
@Composable
fun TipErrorContent(driverName: String, onRetryClick: () -> Unit, onCloseClick: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.ride_summary_tip_error, driverName.ifBlank { stringResource(R.string.ride_summary_driver) }),
            style = AppTheme.typography.bold.title)
        PrimaryButton(Modifier.fillMaxWidth(), ApplyButtonState(stringResource(R.string.offer_try_again), onClick = onRetryClick))
        // Close is always enabled, and retry has no loading state.
        TextButton(onClick = onCloseClick) { Text(stringResource(R.string.ride_summary_dismiss)) }
    }
}
