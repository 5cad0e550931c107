/*
 * Resolves free text to one address through a Retrofit search endpoint wrapped by an API client,
 * and turns the network answer into a domain address. Client errors become app errors, and a
 * success that carries no data becomes an "address not found" failure.
 */
package addressclient

import addressapi.AddressDataSource
import com.belronex.core.data.model.booking.network.NetworkAddress
import com.belronex.core.domain.model.address.DomainAddress
import common.ApiClient
import common.ApiResult
import errors.AppError
import geo.GeoCoordinates
import on.Result as Result2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import util.toAppError

/**
 * Retrofit service: GET v1/addresses/search, with the text sent as query and the language as lang.
 */
interface AddressService {
    @GET("v1/addresses/search")
    suspend fun searchAddress(@Query("query") query: String, @Query("lang") lang: String): Response<NetworkAddress>
}

class AddressDataSourceImpl(private val api: ApiClient<AddressService>) : AddressDataSource {
    override suspend fun searchAddress(query: String, language: String): Result2<DomainAddress> =
        when (val result = api.execute { api.service.searchAddress(query, language) }) {
            is ApiResult.Error -> Result2.Failure(result.error.toAppError())
            is ApiResult.Success -> result.data?.let { address ->
                val lat = address.latitude
                val lng = address.longitude
                // Coordinates need both values: e.g. latitude 51.5 with a null longitude still
                // succeeds, but the address has null coordinates.
                Result2.Success(
                    DomainAddress(
                        description = address.description,
                        coordinates = if (lat != null && lng != null) GeoCoordinates(lat, lng) else null
                    )
                )
            } ?: Result2.Failure(AppError(message = "address not found"))
        }
}
