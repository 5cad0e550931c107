/*
 * Lays out a payment summary column from a booking details model, showing each section only when
 * the model provides it: a header notice, a summary row or a divider in its place, a fee list, the
 * extra and items fee rows side by side, a footnote row, and a closing card-authorisation notice.
 * Caller flags add dividers at the top and bottom, and the optional callback fires once when the
 * column first composes.
 */
package app.autocomplete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.receipt.FeeList
import app.theme.AppDimens
import app.theme.AppTheme
import bookings.BookingsDetailsModel as PaymentModel
import fees.FeeExplanation

/**
 * Fixed centred caption in a clipped, surface-coloured box warning about advance card
 * authorisation, placed at the foot of the payment column when the model asks for it.
 */
@Composable
fun PaymentNotice() {
    Text(
        "You may be required to authorise your card payment in advance of your trip.",
        Modifier.clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surface)
            .padding(AppDimens.spacingMedium),
        AppTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.caption
    )
}

@Composable
fun PaymentContent(
    modifier: Modifier = Modifier,
    model: PaymentModel,
    details: List<PaymentDetail>? = null,
    items: List<FeeExplanation>? = null,
    showTopDivider: Boolean = true,
    showDivider: Boolean = false,
    onDone: (() -> Unit)? = null
) {
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingLarge),
        horizontalAlignment = Alignment.Start
    ) {
        if (showTopDivider) {
            Divider(color = AppTheme.colors.divider)
        }
        val notice = model.notice
        if (notice != null) {
            PaymentHeader(Modifier.padding(bottom = AppDimens.spacingXSmall), notice)
        }
        val detailRow = model.detail
        val itemsRow = model.itemsRow
        val extra = model.extra
        // The whole middle block is skipped when the model has none of detail, extra or items
        // rows, so no stray divider appears.
        if (detailRow != null || extra != null || itemsRow != null) {
            if (detailRow != null) {
                SummaryRow(modifier = Modifier.padding(vertical = AppDimens.spacingSmall), detailRow)
            } else {
                // Without a summary row a divider still separates the header from the fee rows
                // below.
                Divider(color = AppTheme.colors.divider)
            }
            // The fee list needs the caller's details; items are passed through as given, possibly
            // null.
            if (details != null) {
                FeeList(details, items)
                Divider(color = AppTheme.colors.divider)
            }
            // Minimum intrinsic height lets the vertical divider's fillMaxHeight match the taller
            // fee row instead of growing without bound.
            Row(
                Modifier.height(IntrinsicSize.Min).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingLarge),
                verticalAlignment = Alignment.Top
            ) {
                if (extra != null) {
                    // Each present row takes weight 1, so with both rows each gets half the width,
                    // and a single row fills it alone.
                    FeeRow(Modifier.weight(1f), extra, showLabel = true, showValue = true)
                }
                // Vertical separator between the two side-by-side rows
                if (extra != null && itemsRow != null) {
                    Divider(Modifier.fillMaxHeight().width(1.dp), color = AppTheme.colors.divider)
                }
                if (itemsRow != null) {
                    FeeRow(Modifier.weight(1f), itemsRow, showLabel = true, showValue = true)
                }
            }
        }
        val note = model.note
        if (note != null) {
            Divider(color = AppTheme.colors.divider)
            FeeRow(row = note, maxLines = 5, style = AppTheme.typography.footnote)
        }
        if (showDivider) {
            Divider(color = AppTheme.colors.divider)
        }
        // onDone runs once, after this column first enters composition.
        LaunchedEffect(Unit) {
            onDone?.invoke()
        }
        if (model.showPaymentNotice) {
            PaymentNotice()
        }
    }
}
