/*
 * Fetches the server's address for a coordinate through a Retrofit interface and maps the reply to
 * DomainAddress, turning any thrown error into a Failure that holds its message.
 */
package geocoding

import com.belronex.core.domain.model.address.DomainAddress
import errors.AppError
import geo.GeoCoordinates
import on.Result
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

/** Turns a map position into an address. */
interface ReverseGeocoder {
    suspend fun getAddress(latitude: Double, longitude: Double): Result<DomainAddress>
}

/** The server's reverse geocoding: the address it knows at a point (a path chosen here; the code names none). */
interface ReverseGeocodingApi {
    @GET("v1/addresses/reverse")
    suspend fun reverse(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): AddressDto
}

/**
 * The server's reply; description can be null, and the coordinates are whatever the server
 * returns.
 */
data class AddressDto(val description: String?, val latitude: Double, val longitude: Double)

/** Asks the app's server for the address at a point. */
class ReverseGeocoderImpl(retrofitBuilder: Retrofit.Builder) : ReverseGeocoder {
    /**
     * The Retrofit instance is built once, when the geocoder is constructed, from the builder
     * passed in.
     */
    private val api = retrofitBuilder.build().create(ReverseGeocodingApi::class.java)

    /**
     * The address takes its coordinates from the response rather than from the query, so they need
     * not equal the requested point.
     */
    override suspend fun getAddress(latitude: Double, longitude: Double): Result<DomainAddress> =
        runCatching { api.reverse(latitude, longitude) }.fold(
            { Result.Success(DomainAddress(description = it.description, coordinates = GeoCoordinates(it.latitude, it.longitude))) },
            { Result.Failure(AppError(it.message)) })
}
