/*
 * Button label composable that shows the localized OK string. It is shared through
 * PaymentSelectionComposableSingletons as the confirm button's content.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belronex.unitedtaxis.R

internal val OkButtonLambda: @Composable RowScope.() -> Unit = {
  Text(stringResource(R.string.dialog_button_ok))
}
