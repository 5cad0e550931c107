package geocoding

import android.content.Context
import android.location.Geocoder
import com.belronex.core.domain.model.address.DomainAddress
import errors.AppError
import geo.GeoCoordinates
import on.Result

/** Turns a map position into an address. */
interface ReverseGeocoder {
    suspend fun getAddress(latitude: Double, longitude: Double): Result<DomainAddress>
}

/** Uses the platform geocoder. */
class ReverseGeocoderImpl(private val context: Context) : ReverseGeocoder {
    @Suppress("DEPRECATION")
    override suspend fun getAddress(latitude: Double, longitude: Double): Result<DomainAddress> {
        val address = try {
            Geocoder(context).getFromLocation(latitude, longitude, 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        } ?: return Result.Failure(AppError("No address at $latitude,$longitude"))
        return Result.Success(DomainAddress(description = address.getAddressLine(0), coordinates = GeoCoordinates(latitude, longitude)))
    }
}
