package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

import androidx.compose.runtime.Composable

// Payment picker sheet in the loaded state with sample cards, the second one selected.
internal val LoadedContentLambda: @Composable () -> Unit = {
  PaymentPickerSheet(
    state = PaymentMethodsState.Loaded,
    paymentMethods = sampleDomainCards(),
    selectedPaymentMethod = sampleDomainCards()[1],
    onItemSelected = NoOpPaymentMethodLambda,
    onCancel = EmptyActionLambda,
    onModalDismissed = EmptyCallbackLambda
  )
}
