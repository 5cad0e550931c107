/*
 * No-op action object, used for the preview sheet's add-payment click.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

internal object EmptyActionLambda: Function0<Unit> {
  override operator fun invoke() {
    // Intentionally does nothing.
  }
}
