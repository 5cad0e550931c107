/*
 * Finds one fleet by id among the fleets fetched for the booking's route and turns any miss into a
 * failure.
 */
package offers

import app.fleet.DomainFleet
import app.fleets.FetchFleetsUseCaseImpl
import app.fleetsresult.FleetsResult
import errors.AppError
import io.BookingOffers
import on.Result

/** A fleet's vehicles and fares for the booking's route. */
interface VehicleOffersRepository {
    suspend fun fetchOffers(fleetId: String): Result<DomainFleet>
}

/** The fleet [fleetId] among those offering vehicles for the draft's route (POST v1/offers). */
class VehicleOffersRepositoryImpl(private val offers: BookingOffers, private val fleetName: String) : VehicleOffersRepository {
    override suspend fun fetchOffers(fleetId: String): Result<DomainFleet> {
        // A non-success fetch, a null response and an unknown id all give null; for example,
        // fleetId "b" among fleets "a" and "c" fails. When ids repeat, the first match wins.
        val fleet = (FetchFleetsUseCaseImpl(offers, fleetName)() as? FleetsResult.Success)?.response?.fleets?.firstOrNull { it.id == fleetId }
        return fleet?.let { Result.Success(it) } ?: Result.Failure(AppError("No such fleet"))
    }
}
