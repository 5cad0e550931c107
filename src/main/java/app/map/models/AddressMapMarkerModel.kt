/*
 * Describes an address pin on the map, with its label, location type, chip and display flags. As a
 * MapMarker it can be either end of a route.
 */
package app.map.models

import chips.MapMarkerChip
import geo.GeoCoordinates

/**
 * Only description, type, chip and isGooglePlusCode must be given, and position may stay null.
 */
data class AddressMapMarkerModel(
    override val position: GeoCoordinates? = null,
    val onClick: MapMarkerOnClickListener? = null,
    val description: String,
    val type: LocationType,
    val direction: MapMarkerDirection = MapMarkerDirection.BOTTOM,
    val chip: MapMarkerChip,
    val isVisible: Boolean = true,
    val isLoading: Boolean = false,
    val isLocationOnly: Boolean = false,
    val isGooglePlusCode: Boolean,
    val isNotFound: Boolean = false
) : MapMarker
