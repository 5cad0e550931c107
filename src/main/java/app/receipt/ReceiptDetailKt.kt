/*
 * Renders a receipt breakdown as a column of label and value rows, with the row marked last drawn
 * in bold. A row whose showRow flag is set is followed by an underlined link that opens a titled
 * dialog listing fee explanations. FeeRow splits the width 70 to 30 between the label and the
 * right-aligned value. FeeList draws each explanation as titled text, and a null list in either
 * place renders nothing.
 */
package app.receipt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import com.belronex.unitedtaxis.R

import components.SummaryRow

import fees.FeeExplanation as FeeItem

import app.theme.AppDimens
import app.theme.AppTheme

import app.norvatix.TitledDialog
import app.norvatix.TitledText

@Composable
fun ReceiptDetailContent(
    items: List<SummaryRow>?,
    feeItems: List<FeeItem>? = null
) {
    Column {
        // A null items list leaves the Column empty, and rows are drawn in list order.
        items?.forEach { row ->
            FeeRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppDimens.space16),
                itemName = row.title,
                itemValue = row.value,
                isTotal = row.isLastRow
            )
            if (row.showRow) {
                // The remember call sits inside the loop and the if, so each flagged row gets its
                // own dialog flag, which starts closed. The flag is dropped if the row stops being
                // flagged.
                val showFeeScreen = remember { mutableStateOf(false) }
                // Underlined link that opens the fee explanation dialog
                Text(
                    text = stringResource(id = R.string.receipt_detail_how_fees_work_row),
                    modifier = Modifier
                        .clickable { showFeeScreen.value = true },
                    color = AppTheme.colors.link,
                    textDecoration = TextDecoration.Underline,
                    style = AppTheme.typography.regular.body
                )
                if (showFeeScreen.value) {
                    // The dialog reports its visibility through setShowDialog, and writing false
                    // back to the flag removes it on the next recomposition.
                    TitledDialog(
                        title = stringResource(R.string.how_fees_work_box_header),
                        setShowDialog = { show -> showFeeScreen.value = show },
                        content = {
                            FeeList(feeItems)
                        }
                    )
                }
            }
        }
    }

}

@Composable
fun FeeRow(
    modifier: Modifier = Modifier,
    itemName: String,
    itemValue: String,
    isTotal: Boolean = false
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // With weights 0.7 and 0.3, a 300dp row gives the label 210dp and the value 90dp, whatever
        // the text lengths.
        Text(
            text = itemName,
            color = AppTheme.colors.primary,
            style = if (isTotal) AppTheme.typography.bold.body else AppTheme.typography.regular.body,
            modifier = Modifier
                .weight(0.7f),
        )
        Text(
            text = itemValue,
            color = AppTheme.colors.primary,
            style = if (isTotal) AppTheme.typography.bold.body else AppTheme.typography.regular.body,
            textAlign = TextAlign.End,
            modifier = Modifier
                .weight(0.3f),
        )
    }
}

@Composable
fun FeeList(feeItems: List<FeeItem>?) {
    feeItems?.forEach { i ->
        TitledText(title = i.title, text = i.text)
    }
}
