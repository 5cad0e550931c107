/*
 * Lays out a payment's fee rows and their explanations in one column.
 */
package app.receipt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.autocomplete.PaymentDetail
import app.autocomplete.SummaryRow
import app.theme.AppDimens
import app.theme.AppTheme
import fees.FeeExplanation

/** The fee lines of a payment, each below its own top gap, followed by what each fee is for. */
@Composable
fun FeeList(details: List<PaymentDetail>, explanations: List<FeeExplanation>?) {
    Column {
        // Each row's top gap is its own paddingTop, taken as dp; a value of 8 gives an 8 dp gap.
        details.forEach { detail ->
            SummaryRow(Modifier.padding(top = detail.paddingTop.dp), detail)
        }
        // Null explanations show none, and the detail rows still show.
        explanations?.forEach { explanation ->
            Text(
                text = explanation.title,
                modifier = Modifier.padding(top = AppDimens.spacingSmall),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bold.caption,
            )
            // Has no top padding, so each text sits right under its title; the title's
            // spacingSmall gap sets the pairs apart.
            Text(text = explanation.text, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        }
    }
}
