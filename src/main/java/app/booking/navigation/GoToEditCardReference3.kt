/*
 * Adapts a CreditCardNavigator into a one-argument function so a holder of only a Function1 can
 * route an EditCard request to goToEditCard.
 */
package app.booking.navigation

import app.model.DomainNavigationParams
import app.navigation.CreditCardNavigator
import kotlin.jvm.functions.Function1

internal class GoToEditCardReference3(
  receiver: CreditCardNavigator
) : Function1<DomainNavigationParams.EditCard, Unit> {
  private val receiver: CreditCardNavigator
  init {
    this.receiver = receiver
  }

  public override fun invoke(p0: DomainNavigationParams.EditCard) {
    receiver.goToEditCard(p0)
  }
}
