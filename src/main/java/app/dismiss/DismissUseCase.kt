package app.dismiss

import app.fleet.DomainOffer
import io.BookingOffers

/** Drops the offer chosen outside the offer page (null: any), with its pending confirmation. */
interface DismissUseCase {
    suspend operator fun invoke(offer: DomainOffer?)
}

class DismissUseCaseImpl(private val offers: BookingOffers) : DismissUseCase {
    override suspend fun invoke(offer: DomainOffer?) {
        if (offer == null || offers.chosen?.id == offer.id) offers.reset()
    }
}
