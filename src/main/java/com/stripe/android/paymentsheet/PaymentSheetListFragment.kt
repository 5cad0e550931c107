/*
 * Draws the payment sheet header: a heading asking the user to pick a payment method and, when
 * requested, a line with the total amount formatted for its currency.
 */
package com.stripe.android.paymentsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.stripe.android.ui.core.CurrencyFormatter
import com.stripe.android.ui.core.elements.H4Text
import com.stripe.android.ui.core.elements.H6Text

@Composable
private fun HeaderUI(
    viewModel: PaymentSheetViewModel,
    totalVisible: Boolean
) {
    // remember keeps the same amount holder across recompositions instead of reading it from the
    // view model again.
    val amount = remember { viewModel.amount }
    Column {
        H4Text(
            text = stringResource(R.string.stripe_paymentsheet_select_payment_method),
            modifier = Modifier.padding(bottom = 2.dp)
        )
        // The total line needs both totalVisible and a non-null amount value; otherwise only the
        // heading is shown.
        if (totalVisible) {
            amount.value?.let {
                H6Text(
                    text = stringResource(
                        R.string.stripe_paymentsheet_total_amount,
                        CurrencyFormatter.format(it.value, it.currencyCode)
                    )
                )
            }
        }
    }
}
