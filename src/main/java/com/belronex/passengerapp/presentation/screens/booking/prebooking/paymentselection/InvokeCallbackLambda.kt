/*
 * Wraps a callback as a Function0 object that simply invokes it when called.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

internal class InvokeCallbackLambda(
  @JvmField
  val callback: Function0<Unit>,
): Function0<Unit> {
  override operator fun invoke() {
    callback.invoke()
  }
}
