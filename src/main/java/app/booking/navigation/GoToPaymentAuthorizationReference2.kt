/*
 * Exposes an AccountNavigator's goToPaymentAuthorization as a two-argument function, passing both
 * nullable strings through unchanged and in the same order.
 */
package app.booking.navigation

import app.navigation.AccountNavigator
import kotlin.jvm.functions.Function2

class GoToPaymentAuthorizationReference2(
  receiver: AccountNavigator
) : Function2<String?, String?, Unit> {
  private val receiver: AccountNavigator
  init {
    this.receiver = receiver
  }

  public override fun invoke(p0: String?, p1: String?) {
    receiver.goToPaymentAuthorization(p0, p1)
  }
}
