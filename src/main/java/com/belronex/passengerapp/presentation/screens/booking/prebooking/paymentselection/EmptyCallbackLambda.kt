/*
 * No-op callback object, used for the preview sheet's dismiss.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

internal object EmptyCallbackLambda: Function0<Unit> {
  override operator fun invoke() {
    // Intentionally does nothing.
  }
}
