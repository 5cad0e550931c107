/*
 * Draws the parts of a payment summary from PaymentDetail rows: a bold heading, a summary row that
 * splits the width between label and amount, and a stacked fee row whose label or value can be
 * hidden.
 */
package app.autocomplete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme

/** The heading line above a payment summary. */
@Composable
fun PaymentHeader(modifier: Modifier = Modifier, text: String) {
    Text(text = text, modifier = modifier, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bold.body)
}

/** A fee line: its label at the start and its amount at the end, both bold for the total. */
@Composable
fun SummaryRow(modifier: Modifier = Modifier, row: PaymentDetail) {
    // isTotal switches both texts of the row to bold body; other rows use the regular body style.
    val style = if (row.isTotal) AppTheme.typography.bold.body else AppTheme.typography.regular.body
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weights 0.7 and 0.3 split the width, so a 300dp row gives 210dp to the label and 90dp to
        // the end-aligned amount.
        Text(text = row.title, modifier = Modifier.weight(0.7f), color = AppTheme.colors.textPrimary, style = style)
        Text(
            text = row.value,
            modifier = Modifier.weight(0.3f),
            color = AppTheme.colors.textPrimary,
            style = style,
            textAlign = TextAlign.End,
        )
    }
}

/** A detail's label over its value; either part can be left out, and the value is cut to maxLines. */
@Composable
fun FeeRow(
    modifier: Modifier = Modifier,
    row: PaymentDetail,
    showLabel: Boolean = true,
    showValue: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = AppTheme.typography.body,
) {
    Column(modifier = modifier) {
        // With showLabel and showValue both false, the column draws nothing.
        if (showLabel) {
            Text(text = row.title, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        }
        if (showValue) {
            // The default of Int.MAX_VALUE never cuts the value; with maxLines 2, a longer value
            // ends in an ellipsis.
            Text(
                text = row.value,
                color = AppTheme.colors.textPrimary,
                style = style,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
