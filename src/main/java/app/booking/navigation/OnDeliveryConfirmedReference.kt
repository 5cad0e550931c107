/*
 * Suspending no-argument function that forwards to onDeliveryConfirmed on the AccountNavigator, so
 * callers must invoke it from a coroutine.
 */
package app.booking.navigation

import app.navigation.AccountNavigator

class OnDeliveryConfirmedReference(
  receiver: AccountNavigator
) : suspend () -> Unit {
  private val receiver: AccountNavigator
  init {
    this.receiver = receiver
  }

  public override suspend fun invoke() {
    receiver.onDeliveryConfirmed()
  }
}
