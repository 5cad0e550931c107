/*
 * Backs FavouriteRepository with a Retrofit service: each method builds a FavouriteBody, runs the
 * call through ApiClient.execute and maps its ApiResult onto the repository's result types.
 * Reading, deleting and updating keep only the error's message inside AppError. Saving instead
 * sorts errors into refused and failed. Every call goes through the one api client, whose service
 * property holds the Retrofit interface.
 */
package favourites

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import common.ApiClient
import common.ApiResult
import retrofit2.HttpException
import retrofit2.Response
import com.belronex.core.domain.model.favourites.DomainFavourite
import errors.AppError
import on.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import saving.SaveResult

/** Favourites endpoints of the backend. */
interface FavouritesService {
    @GET("v1/favourites")
    suspend fun getFavourites(): Response<List<DomainFavourite>>

    @POST("v1/favourites")
    suspend fun save(@Body body: FavouriteBody): Response<Unit>

    /**
     * Retrofit's DELETE annotation cannot carry a Body, so the generic HTTP form with hasBody
     * sends the favourite in the request body.
     */
    @HTTP(method = "DELETE", path = "v1/favourites", hasBody = true)
    suspend fun delete(@Body body: FavouriteBody): Response<Unit>

    /**
     * The id fills the path segment; Retrofit refuses a null path value when it builds the
     * request.
     */
    @PUT("v1/favourites/{id}")
    suspend fun update(@Path("id") id: String?, @Body body: FavouriteBody): Response<Unit>
}

/**
 * type carries the enum constant's name, so renaming a DomainFavouriteType constant changes what
 * the server receives.
 */
data class FavouriteBody(val type: String, val name: String, val address: DomainAddress)

class FavouriteRepositoryImpl(private val api: ApiClient<FavouritesService>) : FavouriteRepository {
    /**
     * A success without a list body yields an empty list rather than null.
     */
    override suspend fun getFavourites(): Result<List<DomainFavourite>> =
        when (val result = api.execute { api.service.getFavourites() }) {
            is ApiResult.Success -> Result.Success(result.data.orEmpty())
            is ApiResult.Error -> Result.Failure(AppError(result.error.message))
        }

    /** A 4xx answer means the server refused the favourite; any other failure is an error. */
    override suspend fun save(address: DomainAddress, type: DomainFavouriteType, name: String): SaveResult =
        when (val result = api.execute { api.service.save(FavouriteBody(type.name, name, address)) }) {
            is ApiResult.Success -> SaveResult.Saved
            is ApiResult.Error -> if ((result.error as? HttpException)?.code() in 400..499) SaveResult.Rejected
                else SaveResult.Failed(result.error)
        }

    /**
     * favourite.address must not be null: the body is built with !!, which throws
     * NullPointerException.
     */
    override suspend fun delete(favourite: DomainFavourite): Result<Unit> =
        when (val result = api.execute { api.service.delete(FavouriteBody(favourite.type.name, favourite.name, favourite.address!!)) }) {
            is ApiResult.Success -> Result.Success(Unit)
            is ApiResult.Error -> Result.Failure(AppError(result.error.message))
        }

    /**
     * Sends the same body as delete to the favourite's id path, so the same non-null address rule
     * applies.
     */
    override suspend fun update(favourite: DomainFavourite): Result<Unit> =
        when (val result = api.execute { api.service.update(favourite.id, FavouriteBody(favourite.type.name, favourite.name, favourite.address!!)) }) {
            is ApiResult.Success -> Result.Success(Unit)
            is ApiResult.Error -> Result.Failure(AppError(result.error.message))
        }
}
