/*
 * No-op payment method handler, so the preview sheet ignores taps on a card.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

import payment.PaymentMethod

internal object NoOpPaymentMethodLambda: Function1<PaymentMethod, Unit> {
  override operator fun invoke(it: PaymentMethod) {
    // Intentionally does nothing.
  }
}
