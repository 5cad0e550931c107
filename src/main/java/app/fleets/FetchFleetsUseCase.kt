/*
 * Syncs the server's offers and wraps them as a FleetsResult. A missing currency gives Failure, an
 * empty offer list gives NoFleetsToAddress, and otherwise the result is Success with a single
 * fleet built from every offer. Each offer becomes a DomainOffer, and a case-insensitive
 * "wheelchair" in its name marks it as a wheelchair vehicle.
 */
package app.fleets

import app.fleet.DomainFleet
import app.fleet.DomainOffer
import app.fleet.FareEstimate
import app.fleet.FleetType
import app.fleet.FleetsResponse
import app.fleetsresult.FleetsResult
import bookings.Offer
import io.BookingOffers
import model.VehicleType

/** The fleets offering vehicles for the booking's route. */
interface FetchFleetsUseCase {
    suspend operator fun invoke(): FleetsResult
}

/**
 * The vehicles and fares that the server offers for the draft's route (POST v1/offers, through the booking's
 * [offers]), as the one fleet of the app, [fleetName]; no vehicle for the route is no fleet serving the addresses.
 */
class FetchFleetsUseCaseImpl(private val offers: BookingOffers, private val fleetName: String) : FetchFleetsUseCase {
    override suspend fun invoke(): FleetsResult {
        // Syncing comes first, so currency and offers are read from the fresh state.
        offers.sync()
        // The currency check runs before the emptiness check. A response with neither currency nor
        // offers is therefore a Failure, not NoFleetsToAddress.
        val currency = offers.currency ?: return FleetsResult.Failure(null)
        if (offers.offers.isEmpty()) return FleetsResult.NoFleetsToAddress
        return FleetsResult.Success(FleetsResponse(listOf(DomainFleet(FLEET_ID, fleetName, FleetType.OWN,
            offers.offers.map { it.toDomainOffer(currency) })), currency))
    }

    companion object {
        /**
         * The prebooking navigator reuses this constant as the fleetId of the vehicle list.
         */
        const val FLEET_ID = "own"
    }
}

/** A server offer as the offer page shows it: vans (more than six seats) and cars; a wheelchair vehicle by its name. */
fun Offer.toDomainOffer(currency: String?) = DomainOffer(id, name, null, seats,
    if (name.contains("wheelchair", ignoreCase = true)) VehicleType.WHEELCHAIR else VehicleType.STANDARD, false, null,
    FareEstimate(fare, currency))
