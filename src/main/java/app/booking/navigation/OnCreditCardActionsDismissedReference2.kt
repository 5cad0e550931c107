/*
 * Turns a CreditCardNavigator into a no-argument callback; each time it is invoked it forwards to
 * onCreditCardActionsDismissed on that navigator.
 */
package app.booking.navigation

import app.navigation.CreditCardNavigator
import kotlin.jvm.functions.Function0

internal class OnCreditCardActionsDismissedReference2(
  receiver: CreditCardNavigator
) : Function0<Unit> {
  private val receiver: CreditCardNavigator
  init {
    this.receiver = receiver
  }

  public override fun invoke() {
    receiver.onCreditCardActionsDismissed()
  }
}
