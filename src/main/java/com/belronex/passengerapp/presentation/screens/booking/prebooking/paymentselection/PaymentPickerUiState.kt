package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

import payment.PaymentMethod
import payment.WalletPaymentMethod

/** Where the picker's list stands. */
enum class PaymentMethodsState { Loading, Loaded, Error }

/** The picker's list state under the name its sheet takes. */
typealias PaymentPickerStatus = PaymentMethodsState

/** The payment picker: its list's state and the methods it lists. */
data class PaymentPickerUiState(
    val paymentMethodsState: PaymentMethodsState = PaymentMethodsState.Loading,
    val paymentMethods: List<PaymentMethod> = emptyList(),
)

/** A stored card is listed; a wallet needs the phone's wallet (Google Pay), which isn't available here. */
internal fun isPaymentMethodVisible(paymentMethod: PaymentMethod): Boolean = paymentMethod !is WalletPaymentMethod
