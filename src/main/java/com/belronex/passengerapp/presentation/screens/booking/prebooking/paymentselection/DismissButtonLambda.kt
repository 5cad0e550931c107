/*
 * Builds a text button with the cancel label whose click runs onDismiss.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal fun DismissButtonLambda(onDismiss: Function0<Unit>): @Composable () -> Unit = {
  TextButton(
    onClick = remember(onDismiss) { InvokeCallbackLambda(onDismiss) },
    content = PaymentSelectionComposableSingletons.cancelButtonContent
  )
}
