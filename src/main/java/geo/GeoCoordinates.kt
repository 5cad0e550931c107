package geo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A point on the map, in degrees. */
@Parcelize
data class GeoCoordinates(val latitude: Double, val longitude: Double) : Parcelable
