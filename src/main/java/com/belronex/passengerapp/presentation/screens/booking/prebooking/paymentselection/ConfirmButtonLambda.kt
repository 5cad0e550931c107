/*
 * Builds an OK text button whose click runs onConfirm.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal fun ConfirmButtonLambda(onConfirm: Function0<Unit>): @Composable () -> Unit = {
  TextButton(
    onClick = remember(onConfirm) { InvokeCallbackLambda(onConfirm) },
    content = PaymentSelectionComposableSingletons.okButtonContent
  )
}
