/*
 * Turns AccountNavigatorImpl.onDeliveryAddressDismissed into a no-argument callback that forwards
 * every invocation unchanged.
 */
package app.booking.navigation2

import io.AccountNavigatorImpl

/** Wrapper for onDeliveryAddressDismissed. */
class DeliveryAddressDismissedRef(private val receiver: AccountNavigatorImpl) : () -> Unit {
  override fun invoke() {
    receiver.onDeliveryAddressDismissed()
  }
}
