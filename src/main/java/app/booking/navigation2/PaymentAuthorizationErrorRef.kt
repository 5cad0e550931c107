/*
 * Suspending callback that calls AccountNavigatorImpl.onPaymentAuthorizationError and discards any
 * result, so callers always get Unit.
 */
package app.booking.navigation2

import io.AccountNavigatorImpl

/** Wrapper for onPaymentAuthorizationError. */
internal class PaymentAuthorizationErrorRef(private val receiver: AccountNavigatorImpl) : suspend () -> Unit {
  override suspend fun invoke() {
    receiver.onPaymentAuthorizationError()
  }
}
