/*
 * Picks the offer on the shared BookingOffers, then reads the pick back and converts it with the
 * offers' currency.
 */
package app.offerselection

import app.fleet.DomainOffer
import app.fleets.toDomainOffer
import app.result.DataResult
import errors.AppError
import io.BookingOffers

/** Chooses the offer to book: the one with the id, or the default (the first) when none or an unknown one is given. */
interface SelectOfferUseCase {
    suspend operator fun invoke(offerId: String?): DataResult<DomainOffer>
}

class SelectOfferUseCaseImpl(private val offers: BookingOffers) : SelectOfferUseCase {
    override suspend fun invoke(offerId: String?): DataResult<DomainOffer> {
        // decide changes offers.chosen, so it must run before the read below.
        offers.decide(offerId)
        // A null pick gives a Failure saying there is no offer.
        return offers.chosen?.let { DataResult.Success(it.toDomainOffer(offers.currency)) } ?: DataResult.Failure(AppError("No offer"))
    }
}
