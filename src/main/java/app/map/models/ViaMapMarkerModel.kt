/*
 * A numbered intermediate-stop marker whose equality and hash use only its position and number.
 */
package app.map.models

import geo.GeoCoordinates

data class ViaMapMarkerModel(
    override val position: GeoCoordinates?,
    val onClick: MapMarkerOnClickListener?,
    val number: Int
) : MapMarker {

    // onClick is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This needs an exact class match rather than an is check, so only objects of the same
        // class can be equal.
        if (javaClass != other?.javaClass) return false

        other as ViaMapMarkerModel

        if (position != other.position) return false
        return number == other.number
    }

    override fun hashCode(): Int {
        // The hash agrees with equals, and a null position counts as 0. So a null position with
        // number 2 hashes to 2.
        var result = position?.hashCode() ?: 0
        result = 31 * result + number
        return result
    }
}
