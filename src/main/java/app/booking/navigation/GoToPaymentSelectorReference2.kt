/*
 * Presents a BookingConfirmationNavigator as a no-argument function; each call forwards to
 * goToPaymentSelector on the navigator given at construction.
 */
package app.booking.navigation

import app.navigation.BookingConfirmationNavigator
import kotlin.jvm.functions.Function0

public class GoToPaymentSelectorReference2(
  receiver: BookingConfirmationNavigator
) : Function0<Unit> {
  private val receiver: BookingConfirmationNavigator
  init {
    this.receiver = receiver
  }

  public override fun invoke() {
    receiver.goToPaymentSelector()
  }
}
