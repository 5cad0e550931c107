package cabs

import app.model.DomainEta
import geo.GeoCoordinates

/** ETA of the nearest cab to a pickup point. */
interface CabRepository {
    suspend fun getPickupEta(coordinates: GeoCoordinates): DomainEta?
}

/** The server's API names no ETA lookup yet (the booking job adds it), so no ETA is known. */
class CabRepositoryImpl : CabRepository {
    override suspend fun getPickupEta(coordinates: GeoCoordinates): DomainEta? = null
}
