/*
 * Switches for map behaviour. By default every option is off except recentering, and no starting
 * coordinates are set.
 */
package app.map.models

import geo.GeoCoordinates

data class MapSettingsModel(
    val currentLocationEnabled: Boolean = false,
    val shouldSetDefaultZoom: Boolean = false,
    val gestureEnabled: Boolean = false,
    val mapMarkersClickable: Boolean = false,
    val isIndoorLevelPickerEnabled: Boolean = false,
    val initialCoordinates: GeoCoordinates? = null,
    val shouldRecenter: Boolean = true
)
