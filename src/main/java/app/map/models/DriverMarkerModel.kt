/*
 * Holds one driver's marker state. idWithIconUrl joins the id and icon URL into one key.
 */
package app.map.models

import geo.GeoCoordinates

data class DriverMarkerModel(
    val id: String? = null,
    val position: GeoCoordinates? = null,
    val bearing: Float? = null,
    val iconUrl: String? = null,
    val hasIconChanged: Boolean = false
) {
    /**
     * A null iconUrl adds nothing, so id "7" gives "7", but a null id still prints as "null".
     */
    fun idWithIconUrl() = "$id${iconUrl ?: ""}"
}
