/*
 * Builds the scrollable post-trip summary from a TipScreenState: a header with a close button, the
 * receipt rows and fee explanation, then a full-width dismiss button. Close and dismiss are
 * separate callbacks, so the caller can treat them differently.
 */
package app.norvatix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.autocomplete.PrimaryButton
import app.receipt.ReceiptDetailContent
import app.theme.AppDimens
import app.tip.posttrip.TipScreenState
import com.belronex.unitedtaxis.R
import components.SummaryRow
import search.ApplyButtonState

@Composable
fun TipScreen(modifier: Modifier = Modifier, tipScreenState: TipScreenState, onDismissClick: () -> Unit, onCloseClick: () -> Unit) {
    // rememberScrollState keeps the scroll offset across recompositions, so a long receipt can
    // scroll without jumping back to the top.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        ScreenHeader(modifier = Modifier.align(Alignment.End), stringResource(R.string.ride_summary_trip_complete), onCloseClick)
        Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))
        // Each payment detail maps to a SummaryRow with the same title, value and isTotal flag. A
        // null list stays null and is passed on as-is.
        ReceiptDetailContent(tipScreenState.paymentDetailList?.map { SummaryRow(it.title, it.value, it.isTotal) }, tipScreenState.howFeesWorkExplanation)
        Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))
        // Named: the two false flags were written for another order of ApplyButtonState's flags and
        // meant a usable button; in the compiled order they disabled it.
        PrimaryButton(
                modifier = Modifier.fillMaxWidth(1f), ApplyButtonState(stringResource(R.string.ride_summary_dismiss), onClick = onDismissClick)
        )
    }
}
