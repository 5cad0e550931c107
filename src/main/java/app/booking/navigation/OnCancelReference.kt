/*
 * Wraps AccountNavigator.onCancel as a suspending no-argument callback.
 */
package app.booking.navigation

import app.navigation.AccountNavigator

class OnCancelReference(
  receiver: AccountNavigator
) : suspend () -> Unit {
  private val receiver: AccountNavigator
  init {
    this.receiver = receiver
  }
  public override suspend fun invoke() {
    receiver.onCancel()
  }
}
