/*
 * Reads the pickup ETA and the coverage of a point from the server through a Retrofit client built
 * once per repository. Callers get the ETA as a nullable value and coverage as a Result, so
 * neither method lets a request's exception escape.
 */
package cabs

import app.model.DomainEta
import errors.AppError
import geo.GeoCoordinates
import on.Result
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

/** ETA of the nearest cab to a pickup point, and whether the service covers a point. */
interface CabRepository {
    suspend fun getPickupEta(coordinates: GeoCoordinates): DomainEta?
    suspend fun checkCoverage(latitude: Double, longitude: Double): Result<Boolean>
}

/** The server's ETA and coverage lookups (paths chosen here; the code names none). */
interface CabApi {
    @GET("v1/eta")
    suspend fun eta(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): DomainEta

    @GET("v1/coverage")
    suspend fun coverage(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): CoverageDto
}

data class CoverageDto(val covered: Boolean)

/** Asks the app's server; no ETA is known when the lookup fails (no car near). */
class CabRepositoryImpl(retrofitBuilder: Retrofit.Builder) : CabRepository {
    /**
     * The builder must already hold a base URL, since Retrofit's build() throws without one; the
     * API proxy is created once, at construction.
     */
    private val api = retrofitBuilder.build().create(CabApi::class.java)

    /**
     * Any exception thrown by the request, whatever its kind, comes back as null.
     */
    override suspend fun getPickupEta(coordinates: GeoCoordinates): DomainEta? =
        runCatching { api.eta(coordinates.latitude, coordinates.longitude) }.getOrNull()

    /**
     * A thrown exception becomes Result.Failure carrying its message, which may be null; a reply
     * becomes Success with its covered flag.
     */
    override suspend fun checkCoverage(latitude: Double, longitude: Double): Result<Boolean> =
        runCatching { api.coverage(latitude, longitude) }.fold({ Result.Success(it.covered) }, { Result.Failure(AppError(it.message)) })
}
