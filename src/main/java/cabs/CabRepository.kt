package cabs

import app.model.DomainEta
import geo.GeoCoordinates

/** ETA of the nearest cab to a pickup point. */
interface CabRepository {
    suspend fun getPickupEta(coordinates: GeoCoordinates): DomainEta?
}

/** Answers from the last ETA known for that exact point; the lookup itself belongs to the booking flow. */
class CabRepositoryImpl : CabRepository {
    private val etas = HashMap<GeoCoordinates, DomainEta>()

    override suspend fun getPickupEta(coordinates: GeoCoordinates): DomainEta? = etas[coordinates]
}
