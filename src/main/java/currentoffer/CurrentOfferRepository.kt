/*
 * Keeps the last picked offer in memory and resolves which offer to show. It tries the requested
 * id first, then the last picked offer, then the booking's chosen one.
 */
package currentoffer

import app.fleet.DomainOffer
import app.fleets.toDomainOffer
import errors.AppError
import io.BookingOffers
import on.Result

/** The offer being looked at in the vehicle list: the booking's chosen one, then each one picked. */
interface CurrentOfferRepository {
    suspend fun fetchCurrentOffer(offerId: String?): Result<DomainOffer>
    suspend fun addCurrentOffer(offer: DomainOffer)
}

class CurrentOfferRepositoryImpl(private val offers: BookingOffers) : CurrentOfferRepository {
    private var current: DomainOffer? = null

    /** Told of each picked offer (the vehicle list's card). */
    var onAdded: (suspend (DomainOffer) -> Unit)? = null

    /** The offer with [offerId], else the one picked last, else the booking's chosen offer. */
    override suspend fun fetchCurrentOffer(offerId: String?): Result<DomainOffer> {
        // Example: offerId "b" is not among the offers and nothing has been picked, but chosen is
        // set, so the chosen offer is returned, priced in offers.currency.
        val offer = offers.offers.firstOrNull { it.id == offerId }?.toDomainOffer(offers.currency) ?: current
            ?: offers.chosen?.toDomainOffer(offers.currency)
        return offer?.let { Result.Success(it) } ?: Result.Failure(AppError("No offer chosen"))
    }

    override suspend fun addCurrentOffer(offer: DomainOffer) {
        current = offer
        // current is set before onAdded runs, so a listener that calls fetchCurrentOffer with an
        // unmatched id already gets the new offer.
        onAdded?.invoke(offer)
    }
}
