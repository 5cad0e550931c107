/*
 * Gathers everything the map draws into one immutable snapshot: settings, the pickup pin, address
 * and via markers, routes, the assigned driver, nearby drivers and an optional fleet session.
 * Every field has a default, so MapModel() describes an empty map. Each route pairs two MapMarker
 * ends.
 */
package app.map.models

import geo.GeoCoordinates

data class MapModel(
    val mapSettings: MapSettingsModel = MapSettingsModel(),
    val pickupPinCoordinates: GeoCoordinates? = null,
    val pickupMarker: AddressMapMarkerModel? = null,
    val destinationMarker: AddressMapMarkerModel? = null,
    val jobNearbyMarker: AddressMapMarkerModel? = null,
    val viaMarkers: List<ViaMapMarkerModel>? = null,
    val routes: List<Pair<MapMarker, MapMarker>> = emptyList(),
    val driverMarker: DriverMarkerModel? = null,
    val moveRandomly: Boolean = false,
    val driversAround: List<DriverMarkerModel> = emptyList(),
    val googleFleetSession: GoogleFleetSession? = null
)
