/*
 * Confirms an offer by passing only its id to BookingOffers.decide and returning that result.
 */
package confirmoffer

import app.fleet.DomainOffer
import io.BookingOffers

/** The vehicle list's confirmed offer becomes the booking's chosen one. */
class ConfirmOfferUseCase(private val offers: BookingOffers) {
    suspend fun confirm(offer: DomainOffer) = offers.decide(offer.id)
}
