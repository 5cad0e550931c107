/*
 * Refreshes an offer against the offers the booking holds now.
 */
package vehicle

import app.fleet.DomainOffer
import app.fleets.toDomainOffer
import errors.AppError
import io.BookingOffers
import on.Result

/** An offered vehicle as the server offers it now (its fare for the route). */
interface VehicleRepository {
    suspend fun getVehicle(offer: DomainOffer): Result<DomainOffer>
}

class VehicleRepositoryImpl(private val offers: BookingOffers) : VehicleRepository {
    /**
     * Only the id of the passed offer is used. The first match is converted with the offers'
     * currency, and a missing one fails.
     */
    override suspend fun getVehicle(offer: DomainOffer): Result<DomainOffer> =
        offers.offers.firstOrNull { it.id == offer.id }?.let { Result.Success(it.toDomainOffer(offers.currency)) }
            ?: Result.Failure(AppError("No longer offered"))
}
