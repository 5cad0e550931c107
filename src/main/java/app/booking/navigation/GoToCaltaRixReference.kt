package app.booking.navigation

import app.navigation.BookingConfirmationNavigator
import kotlin.jvm.functions.Function0

/**
 * Function0 wrapper that calls goToCaltaRix on the navigator captured at construction.
 */
public class GoToCaltaRixReference(receiver: BookingConfirmationNavigator) : Function0<Unit> {
  private val receiver: BookingConfirmationNavigator

  init {
    this.receiver = receiver;
  }

  public override fun invoke() {
    receiver.goToCaltaRix();
  }
}
