/*
 * Callback taking a DomainCard and passing it unchanged to
 * PlaceBookingCoordinatorImpl.goToCreditCardActions each time it is invoked, returning Unit.
 */
package app.booking.navigation2

import com.belronex.core.domain.model.payment.DomainCard
import io.PlaceBookingCoordinatorImpl

/** Wrapper for goToCreditCardActions. */
internal class GoToCreditCardActionsRef(private val receiver: PlaceBookingCoordinatorImpl) : (DomainCard) -> Unit {
  override fun invoke(card: DomainCard) {
    receiver.goToCreditCardActions(card)
  }
}
