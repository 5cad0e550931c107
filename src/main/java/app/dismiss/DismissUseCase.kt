/*
 * Clears the booking offers' chosen state when given no offer, or when given the offer currently
 * chosen.
 */
package app.dismiss

import app.fleet.DomainOffer
import io.BookingOffers
import on.Result

/** Drops the offer chosen outside the offer page (null: any), with its pending confirmation. */
interface DismissUseCase {
    suspend fun execute(offer: DomainOffer?): Result<Unit>

    suspend operator fun invoke(offer: DomainOffer?) = execute(offer)
}

class DismissUseCaseImpl(private val offers: BookingOffers) : DismissUseCase {
    override suspend fun execute(offer: DomainOffer?): Result<Unit> {
        // An offer with another id leaves the choice untouched; either way the result is a
        // success.
        if (offer == null || offers.chosen?.id == offer.id) offers.reset()
        return Result.Success(Unit)
    }
}
