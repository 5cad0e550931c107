package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

import androidx.compose.runtime.Composable

// Payment picker sheet in the loaded state with sample cards, the second one selected.
internal val LoadedContentLambda: @Composable () -> Unit = {
  PaymentPickerSheet(
    status = PaymentMethodsState.Loaded,
    paymentMethods = previewPaymentMethods(),
    selectedPaymentMethod = previewPaymentMethods()[1],
    onPaymentMethodClick = NoOpPaymentMethodLambda,
    onAddPaymentClick = EmptyActionLambda,
    onDismiss = EmptyCallbackLambda
  )
}
